/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

/** Shows the title (with the last subtitle and timings) on the client's screen. */
public class ClientboundSetTitleTextPacket implements Packet<Void> {
    public final Component text;

    public ClientboundSetTitleTextPacket(Component text) {
        this.text = text;
    }
}
