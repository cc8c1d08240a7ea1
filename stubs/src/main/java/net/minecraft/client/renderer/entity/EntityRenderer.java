/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity. */
public abstract class EntityRenderer<T extends Entity> {
    /** Radius of the shadow under the entity, in blocks. */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** The game draws the name tag here; the stand-in shows no names. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight) {
    }

    /** Block light at the entity; the stand-in world has no light sources. */
    protected int m_6086_(T entity, BlockPos pos) {
        return 0;
    }

    /** Packed light for drawing: block light in bits 4-7, sky light (15 under open sky) in bits 20-23. */
    public int packedLight(T entity) {
        BlockPos pos = entity.m_20183_();
        int sky = entity.m_9236_().m_45527_(pos) ? 15 : 0;
        return m_6086_(entity, pos) << 4 | sky << 20;
    }
}
