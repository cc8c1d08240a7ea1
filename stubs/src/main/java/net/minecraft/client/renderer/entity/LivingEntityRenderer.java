/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

/** Draws a living entity's model turned to its body yaw, then its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>>
        extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    /** Hook for scaling the model; called in model space. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    /** The stand-in keeps no walk animation or pitch, so limbs rest and the head only turns. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        float bodyYaw = entity.f_20883_;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - bodyYaw));
        // Model space has y down; its 24 px tall ground plane lands at the feet.
        poseStack.m_85841_(-1f, -1f, 1f);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0f, -1.501f, 0f);
        float age = entity.f_19797_ + partialTick;
        float headYaw = ((entity.m_146908_() - bodyYaw) % 360f + 540f) % 360f - 180f;
        f_115290_.m_6973_(entity, 0f, 0f, age, headYaw, 0f);
        if (!entity.m_20145_()) {
            f_115290_.m_7695_(poseStack, buffers.m_6299_(f_115290_.m_103119_(m_5478_(entity))), packedLight,
                    OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffers, packedLight, entity, 0f, 0f, partialTick, age, headYaw, 0f);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }
}
