/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** The online players (the live list: the server adds to it, a respawn replaces in it). */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** Sends a system message to every player: to the chat, or to the action bar when overlay. */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : List.copyOf(players)) p.m_5661_(message, overlay);
    }
}
