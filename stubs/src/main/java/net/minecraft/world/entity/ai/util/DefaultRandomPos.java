/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DefaultRandomPos {
    /** getPosAway: a random spot within the ranges whose direction leads away from avoid, or null. */
    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 avoid) {
        RandomSource r = mob.f_19796_;
        double ax = mob.m_20185_() - avoid.f_82479_, az = mob.m_20189_() - avoid.f_82481_;
        for (int i = 0; i < 10; i++) {
            int dx = r.m_188503_(2 * horizontal + 1) - horizontal;
            int dy = r.m_188503_(2 * vertical + 1) - vertical;
            int dz = r.m_188503_(2 * horizontal + 1) - horizontal;
            if (dx * ax + dz * az > 0) {
                return new Vec3(mob.m_20185_() + dx, mob.m_20186_() + dy, mob.m_20189_() + dz);
            }
        }
        return null;
    }
}
