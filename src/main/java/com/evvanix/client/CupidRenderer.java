/*
 * Draws CupidEntity with a CupidModel baked from CupidModel.LAYER, a shadow radius of 0.25 and one
 * fixed texture shared by every instance.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.CupidEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CupidRenderer extends MobRenderer<CupidEntity, CupidModel<CupidEntity>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("treasure_rainbow", "textures/entity/cupid.png");

    public CupidRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new CupidModel<>(ctx.m_174023_(CupidModel.LAYER)), 0.25F);
    }

    @Override
    public ResourceLocation m_5478_(CupidEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(CupidEntity entity, PoseStack ps, float partialTicks) {
        // Passes 0.9 on every axis, so the model shrinks while keeping its proportions.
        ps.m_85841_(0.9F, 0.9F, 0.9F);
    }
}
