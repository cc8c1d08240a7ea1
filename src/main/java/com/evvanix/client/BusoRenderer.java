/*
 * Draws the Buso mob with a BusoModel baked from BusoModel.LAYER, one fixed texture for every
 * instance and a 0.5 shadow radius, enlarged by a uniform factor in m_7546_.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.BusoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renderer del Buso. */
public class BusoRenderer extends MobRenderer<BusoEntity, BusoModel<BusoEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("treasure_rainbow", "textures/entity/buso.png");

    public BusoRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new BusoModel<>(ctx.m_174023_(BusoModel.LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BusoEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(BusoEntity entity, PoseStack poseStack, float partialTick) {
        // The same 1.1 on all three axes keeps the model's proportions and makes it a tenth
        // larger.
        poseStack.m_85841_(1.1f, 1.1f, 1.1f);
    }
}
