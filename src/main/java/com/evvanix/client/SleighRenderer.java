package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.evvanix.entity.SleighEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the sleigh model full bright, turned to the entity's yaw.
 */
public class SleighRenderer extends EntityRenderer<SleighEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("treasure_rainbow", "textures/entity/sleigh.png");

    private final SleighModel<SleighEntity> model;

    public SleighRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SleighModel<>(context.m_174023_(SleighModel.LAYER));
        this.f_114477_ = 0f; // No shadow under the flying sleigh
    }

    @Override
    public void m_7392_(SleighEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Pushed here and popped before the super call, so the base renderer sees the stack as it
        // was on entry.
        poseStack.m_85836_();
        // Face the entity's yaw.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - entityYaw));
        // Flip into model space (model Y points down).
        poseStack.m_85841_(-1f, -1f, 1f);
        // Put the model's ground plane at the entity's feet.
        poseStack.m_85837_(0, -1.501, 0);

        // Tick count plus partial tick keeps the motion smooth between ticks. The one model
        // instance serves every sleigh, so its pose is set right before each draw.
        model.m_6973_(entity, 0f, 0f, entity.f_19797_ + partialTick, 0f, 0f);
        VertexConsumer consumer = bufferSource.m_6299_(model.m_103119_(TEXTURE));
        // White colour leaves the texture unchanged, and 15728880 is the same light value the
        // rainbow uses.
        model.m_7695_(poseStack, consumer, 15728880, OverlayTexture.f_118083_,
                1f, 1f, 1f, 1f);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SleighEntity entity) {
        return TEXTURE;
    }
}
