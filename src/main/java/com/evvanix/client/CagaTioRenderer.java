/*
 * Draws the Caga Tío NPC with a CagaTioModel baked from CagaTioModel.LAYER, one fixed texture for
 * every instance and a 0.5 shadow radius, enlarged uniformly in m_7546_.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.CagaTioEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renderer del NPC Caga Tío. */
public class CagaTioRenderer extends MobRenderer<CagaTioEntity, CagaTioModel<CagaTioEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("treasure_rainbow", "textures/entity/caga_tio.png");

    public CagaTioRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new CagaTioModel<>(ctx.m_174023_(CagaTioModel.LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(CagaTioEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(CagaTioEntity entity, PoseStack poseStack, float partialTick) {
        // Equal 1.3 factors on each axis make it about a third larger with unchanged proportions,
        // bigger than the Buso's 1.1.
        poseStack.m_85841_(1.3f, 1.3f, 1.3f);
    }
}
