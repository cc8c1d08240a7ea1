/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    /** Range within which a player tracks (sees) other players. */
    private static final double TRACKING_RANGE = 128.0;

    /** connection */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public int permissionLevel;
    private final Set<Player> tracked = Collections.newSetFromMap(new IdentityHashMap<>());

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
    }

    /** Ticks, then posts StartTracking for each player that came within tracking range. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (ServerPlayer other : new ArrayList<>(((ServerLevel) m_9236_()).m_6907_())) {
            if (other == this) continue;
            double dx = other.m_20185_() - m_20185_(), dy = other.m_20186_() - m_20186_(), dz = other.m_20189_() - m_20189_();
            if (dx * dx + dy * dy + dz * dz > TRACKING_RANGE * TRACKING_RANGE) tracked.remove(other);
            else if (tracked.add(other)) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(this, other));
        }
    }

    /**
     * Replaces this player by a new one (after death, or on leaving the End): the new player keeps id,
     * UUID, position and permission level, and the inventory unless it died without keepInventory.
     * Posts Clone, swaps the player in the player list and the level, then posts PlayerRespawnEvent.
     */
    public ServerPlayer respawn(boolean wasDeath) {
        ServerLevel level = (ServerLevel) m_9236_();
        ServerPlayer fresh = new ServerPlayer(m_20194_(), level, name);
        fresh.id = id;
        fresh.uuid = uuid;
        fresh.permissionLevel = permissionLevel;
        fresh.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0);
        if (!wasDeath || level.m_46469_().m_46207_(GameRules.f_46133_)) fresh.m_150109_().copyFrom(m_150109_());
        fresh.m_150110_().f_35937_ = m_150110_().f_35937_;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, this, wasDeath));
        List<ServerPlayer> players = m_20194_().m_6846_().m_11314_();
        int index = players.indexOf(this);
        if (index >= 0) players.set(index, fresh);
        level.entities().remove(this);
        m_146870_();
        level.addPlayer(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, !wasDeath));
        return fresh;
    }
}
