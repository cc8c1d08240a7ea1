/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.goal;

/** A behaviour of a mob. The stand-in keeps goals in their selectors; only target goals act. */
public abstract class Goal {
    /** canUse */
    public boolean m_8036_() {
        return false;
    }

    /** start */
    public void m_8056_() {
    }
}
