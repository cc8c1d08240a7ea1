/*
 * Draws the Pájaro Loco with a CrazyBirdModel from CrazyBirdModel.LAYER, one fixed texture, a 1.5
 * uniform enlargement and a 1.0 shadow radius, double the Buso and Caga Tío renderers.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.CrazyBirdEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

/** Renderer del Pájaro Loco. */
public class CrazyBirdRenderer extends MobRenderer<CrazyBirdEntity, CrazyBirdModel<CrazyBirdEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("treasure_rainbow", "textures/entity/pajaro_loco.png");

    public CrazyBirdRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new CrazyBirdModel<>(ctx.m_174023_(CrazyBirdModel.LAYER)), 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(CrazyBirdEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(CrazyBirdEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.5f, 1.5f, 1.5f);
    }

    /**
     * The value ignores both entity and pos, so the bird looks equally bright in dark caves and in
     * daylight.
     */
    @Override
    protected int m_6086_(CrazyBirdEntity entity, BlockPos pos) {
        // Siempre con luz de bloque máxima.
        return 15;
    }
}
