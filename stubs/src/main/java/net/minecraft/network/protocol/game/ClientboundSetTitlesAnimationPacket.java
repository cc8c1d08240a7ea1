/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** Title timings, in ticks. */
public class ClientboundSetTitlesAnimationPacket implements Packet<Void> {
    public final int fadeIn;
    public final int stay;
    public final int fadeOut;

    public ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) {
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }
}
