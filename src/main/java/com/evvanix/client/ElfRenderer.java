/*
 * Draws ElfEntity by reusing LeprechaunModel and its LAYER, so elves share that geometry and
 * animation. Only the elf texture, the 0.35 shadow radius and the smaller size set them apart.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.ElfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ElfRenderer extends MobRenderer<ElfEntity, LeprechaunModel<ElfEntity>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("treasure_rainbow", "textures/entity/elf.png");

    public ElfRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new LeprechaunModel<>(
            ctx.m_174023_(LeprechaunModel.LAYER)), 0.35F);
    }

    @Override
    public ResourceLocation m_5478_(ElfEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(ElfEntity entity, PoseStack ps, float partialTicks) {
        // 0.7 on each axis makes elves the smallest of the mobs drawn by these renderers.
        ps.m_85841_(0.7F, 0.7F, 0.7F);
    }
}
