/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, with that player's level, server and permission level. */
public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    /** hasPermission: true when the player's level is at least the one asked for. */
    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    public ServerPlayer m_81375_() {
        return player;
    }

    public MinecraftServer m_81377_() {
        return player.m_20194_();
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }

    /** A success reply, to the player's chat. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        player.chatLog.add(message.get());
    }
}
