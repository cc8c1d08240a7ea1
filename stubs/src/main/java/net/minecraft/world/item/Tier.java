/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {
    /** Mining level: wood 0, stone 1, iron 2, diamond 3, netherite 4. */
    int m_6604_();
}
