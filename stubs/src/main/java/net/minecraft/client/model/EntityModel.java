/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** A model posed from an entity before each draw. */
public abstract class EntityModel<T extends Entity> extends Model {
    /** Poses the parts: limb swing and its amount, age in ticks, head yaw and pitch in degrees. */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch);
}
