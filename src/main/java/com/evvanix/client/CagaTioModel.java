/*
 * Defines and animates the Caga Tío mesh on a 128×64 texture. createBodyLayer builds seven boxes,
 * all direct children of the root, and ClientEvents registers that builder under LAYER. The
 * constructor fetches each box by the same names, m_6973_ rewrites leg, cap_tail and body angles
 * every frame, and m_7695_ draws the root with the caller's light, overlay and colour.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Modelo low-poly del Caga Tío: tronco grande, manta, gorro y piernas cortas. */
public class CagaTioModel<T extends Entity> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "caga_tio"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart rest;
    private final ModelPart blanket;
    private final ModelPart cap;
    private final ModelPart cap_tail;
    private final ModelPart leg_l;
    private final ModelPart leg_r;

    /**
     * Every name looked up here must match one added in createBodyLayer, since the parts come from
     * that definition.
     */
    public CagaTioModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.rest = root.m_171324_("rest");
        this.blanket = root.m_171324_("blanket");
        this.cap = root.m_171324_("cap");
        this.cap_tail = root.m_171324_("cap_tail");
        this.leg_l = root.m_171324_("leg_l");
        this.leg_r = root.m_171324_("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        // Tronco (grande y un poco alargado).
        r.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-3.5f, -3.5f, -7.0f, 7.0f, 7.0f, 14.0f),
                PartPose.m_171423_(0f, 18f, 0f, 0f, 0f, 0f));
        // Texture offsets follow the box sizes: body spans 2×(7+14)=42 columns, so blanket starts
        // at 42, cap at 42+2×(8+9)=76, then cap_tail at 100 and legs at 112. rest begins on row
        // 21, the body's 14+7 below it.
        r.m_171599_("rest", CubeListBuilder.m_171558_()
                .m_171514_(0, 21)
                .m_171481_(-2.5f, 0f, -1.5f, 5f, 4f, 3f),
                PartPose.m_171423_(0f, 20f, 6.5f, 0f, 0f, 0f));
        // Manta sobre el tronco.
        r.m_171599_("blanket", CubeListBuilder.m_171558_()
                .m_171514_(42, 0)
                .m_171481_(-4.0f, -4.5f, -2.0f, 8f, 5f, 9f),
                PartPose.m_171423_(0f, 18f, 0f, 0f, 0f, 0f));
        // Gorro.
        r.m_171599_("cap", CubeListBuilder.m_171558_()
                .m_171514_(76, 0)
                .m_171481_(-3.0f, -6.5f, -7.0f, 6f, 3f, 6f),
                PartPose.m_171423_(0f, 18f, 0f, 0f, 0f, 0f));
        // Rabito del gorro ladeado.
        r.m_171599_("cap_tail", CubeListBuilder.m_171558_()
                .m_171514_(100, 0)
                .m_171481_(2.5f, -6.5f, -6.0f, 3f, 5f, 3f),
                PartPose.m_171423_(0f, 18f, 0f, 0f, 0f, 0.2f));
        // Piernas cortas.
        r.m_171599_("leg_l", CubeListBuilder.m_171558_()
                .m_171514_(112, 0)
                .m_171481_(-1.0f, 0f, -1.0f, 2f, 5f, 2f),
                PartPose.m_171423_(2.5f, 19f, -5f, 0f, 0f, 0f));
        // Both legs share offset 112, so they use the same pixels; they differ only in x (±2.5)
        // and hang 5 units from y 19 down to 24.
        r.m_171599_("leg_r", CubeListBuilder.m_171558_()
                .m_171514_(112, 0)
                .m_171481_(-1.0f, 0f, -1.0f, 2f, 5f, 2f),
                PartPose.m_171423_(-2.5f, 19f, -5f, 0f, 0f, 0f));

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Angles are assigned, not added, so each frame depends only on this call's inputs. blanket,
     * cap and cap_tail are siblings of body, not its children, so the yaw given to body turns only
     * the trunk. 0.017453292 is π/180, converting netHeadYaw from degrees; a 90° turn gives the
     * body 1.571×0.3 ≈ 0.47. cap_tail's 0.2 base matches the tilt it gets in createBodyLayer.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Piernas al caminar.
        leg_l.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * 0.8f * limbSwingAmount;
        // Adding π flips the wave's sign, so one leg swings forward while the other swings back;
        // with limbSwingAmount 0 both stay at 0.
        leg_r.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 0.8f * limbSwingAmount;
        // El rabito del gorro se mueve suavemente.
        cap_tail.f_104205_ = 0.2f + Mth.m_14031_(ageInTicks * 0.08f) * 0.05f;
        // El tronco se balancea ligeramente siguiendo la cabeza.
        body.f_104204_ = netHeadYaw * 0.017453292f * 0.3f;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing root alone covers every part, because all seven were attached directly under it.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
