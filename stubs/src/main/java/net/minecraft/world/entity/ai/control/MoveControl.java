/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** How a mob steers; the stand-in moves mobs in Mob.m_8107_ instead. */
public class MoveControl {
    public MoveControl(Mob mob) {
    }
}
