/*
 * Draws GuizerEntity with a GuizerModel from GuizerModel.LAYER and one texture shared by every
 * instance. Its 0.5 shadow radius is the widest among these renderers.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evvanix.entity.GuizerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GuizerRenderer extends MobRenderer<GuizerEntity, GuizerModel<GuizerEntity>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("treasure_rainbow", "textures/entity/guizer.png");

    public GuizerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new GuizerModel<>(
            ctx.m_174023_(GuizerModel.LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(GuizerEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(GuizerEntity entity, PoseStack ps, float partialTicks) {
        // 1.0 on all axes leaves the model at its defined size, unlike the 0.7 to 0.9 used for the
        // other mobs here.
        ps.m_85841_(1.0F, 1.0F, 1.0F);
    }
}
