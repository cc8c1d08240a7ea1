package com.evvanix.net;

import com.evvanix.halo.HaloData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Single registration point for every packet. Registration order defines
 * the internal packet ids, so client and server must agree.
 */
public final class ModNetwork {
    /**
     * Both sides accept only an exactly equal string. Change it whenever a packet format or the
     * registration order changes.
     */
    private static final String PROTOCOL = "1";

    private ModNetwork() {}

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("treasure_rainbow", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    public static void register() {
        // Ids come from call order, so both sides must register the same packets in the same
        // order. Add new packets at the end.
        int id = 0;
        CHANNEL.registerMessage(id++, HaloClickPacket.class, HaloClickPacket::encode, HaloClickPacket::decode, HaloClickPacket::handle);
        CHANNEL.registerMessage(id++, HaloSyncPacket.class, HaloSyncPacket::encode, HaloSyncPacket::decode, HaloSyncPacket::handle);
    }

    /** Tells the owner and everyone tracking them what halo is equipped. */
    public static void syncHalo(ServerPlayer owner) {
        // The owner's entity id goes with the stack, so each receiver files the halo under that
        // entity in its cache.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> owner),
                new HaloSyncPacket(owner.m_19879_(), HaloData.get(owner)));
    }

    /** Sends an owner's halo state to one player. */
    public static void sendTo(ServerPlayer receiver, ServerPlayer owner) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> receiver),
                new HaloSyncPacket(owner.m_19879_(), HaloData.get(owner)));
    }
}
