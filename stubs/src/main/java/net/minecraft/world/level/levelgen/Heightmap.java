/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Kinds of surface height. Both count solid blocks and fluids; the stand-in world has no
     * leaves, so they agree.
     */
    public enum Types {
        MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
    }
}
