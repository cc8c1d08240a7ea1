/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative mode, items are not used up. */
    public boolean f_35937_;
}
