/*
 * Supplies only a texture to ArrowRenderer, which does the drawing for HeartArrowEntity. The path
 * has no namespace, so ResourceLocation resolves it in the default minecraft namespace.
 */
package com.evvanix.client;

import com.evvanix.entity.HeartArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Renders shot HeartArrowEntity projectiles using vanilla arrow visuals. */
public class HeartArrowRenderer extends ArrowRenderer<HeartArrowEntity> {

    // Vanilla arrow texture reused.
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("textures/entity/projectiles/arrow.png");

    public HeartArrowRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(HeartArrowEntity entity) {
        // The same texture is returned for every arrow, regardless of entity state.
        return TEXTURE;
    }
}
