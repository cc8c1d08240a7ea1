/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** Where the mob is walking to; Mob walks there in a straight line, no path finding. */
public class PathNavigation {
    @Nullable public Vec3 target;
    /** Multiplier of the mob's movement speed. */
    public double speed;

    public PathNavigation(Mob mob, Level level) {
    }

    /** moveTo */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }
}
