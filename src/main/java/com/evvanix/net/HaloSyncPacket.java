/*
 * Carries an entity id and an ItemStack to the client: encode and decode handle the two fields in
 * the same order, and handle queues ClientHaloCache.set with them through enqueueWork, then marks
 * the packet handled.
 */
package com.evvanix.net;

import com.evvanix.halo.ClientHaloCache;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class HaloSyncPacket {
    private final int entityId;
    private final ItemStack stack;

    public HaloSyncPacket(int entityId, ItemStack stack) {
        this.entityId = entityId;
        this.stack = stack;
    }

    public static void encode(HaloSyncPacket msg, FriendlyByteBuf buf) {
        // decode reads the id first, so this write order must stay the same.
        buf.m_130130_(msg.entityId);
        buf.m_130055_(msg.stack);
    }

    public static HaloSyncPacket decode(FriendlyByteBuf buf) {
        return new HaloSyncPacket(buf.m_130242_(), buf.m_130267_());
    }

    public static void handle(HaloSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientHaloCache.set(msg.entityId, msg.stack));
        context.setPacketHandled(true);
    }
}
