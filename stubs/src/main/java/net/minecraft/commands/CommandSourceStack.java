/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player (or none), its level, the server and a permission level. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final ServerLevel level;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, ServerLevel level, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission: true when the source's level is at least the one asked for. */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** The player, or an exception when no player runs this command. */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    /** A success reply, to the player's chat. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        if (player != null) player.chatLog.add(message.get());
    }

    /** A failure reply, to the player's chat. */
    public void m_81352_(Component message) {
        if (player != null) player.chatLog.add(message);
    }
}
