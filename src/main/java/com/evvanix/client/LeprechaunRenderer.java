/*
 * Draws LeprechaunEntity with a LeprechaunModel baked from LeprechaunModel.LAYER, a 0.4 shadow
 * radius and one fixed texture. ElfRenderer builds on this same model and layer.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.LeprechaunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LeprechaunRenderer extends MobRenderer<LeprechaunEntity, LeprechaunModel<LeprechaunEntity>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("treasure_rainbow", "textures/entity/leprechaun.png");

    public LeprechaunRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new LeprechaunModel<>(ctx.m_174023_(LeprechaunModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(LeprechaunEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(LeprechaunEntity entity, PoseStack ps, float partialTicks) {
        // 0.8 on every axis keeps the model's proportions and sits between the elf's 0.7 and the
        // cupid's 0.9.
        ps.m_85841_(0.8F, 0.8F, 0.8F);
    }
}
