/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (hurt tint, white flash). */
public class OverlayTexture {
    /** No overlay. */
    public static final int f_118083_ = 0;
}
