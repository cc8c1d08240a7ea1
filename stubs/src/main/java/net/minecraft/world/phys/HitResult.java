/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.phys;

public abstract class HitResult {
    /** Where the hit happened. */
    public final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }
}
