/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class InteractGoal extends Goal {
    public InteractGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance, float probability) {
    }
}
