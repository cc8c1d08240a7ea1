package com.evvanix.net;

import com.evvanix.halo.HaloEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** A click on the halo slot. It carries no data: both buttons ask the server for the same swap. */
public class HaloClickPacket {

    public static void encode(HaloClickPacket msg, FriendlyByteBuf buf) {
    }

    public static HaloClickPacket decode(FriendlyByteBuf buf) {
        return new HaloClickPacket();
    }

    /**
     * The swap runs on the server thread for the player who sent the click.
     */
    public static void handle(HaloClickPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                HaloEvents.handleClick(player);
            }
        });
        context.setPacketHandled(true);
    }
}
