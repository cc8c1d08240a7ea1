package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The plain humanoid that LeprechaunModel, BusoModel and GuizerModel share: head, body, two arms and
 * two legs, plus the headwear each of them adds under the head.
 */
public abstract class FestiveHumanoidModel<T extends Entity> extends EntityModel<T> {

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart arm_r;
    private final ModelPart arm_l;
    private final ModelPart leg_r;
    private final ModelPart leg_l;

    /** The headwear hangs under head, so it follows the head without a field of its own. */
    protected FestiveHumanoidModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.arm_r = root.m_171324_("arm_r");
        this.arm_l = root.m_171324_("arm_l");
        this.leg_r = root.m_171324_("leg_r");
        this.leg_l = root.m_171324_("leg_l");
    }

    /**
     * UV offsets must stay within the 64x64 texture declared at the end; the two arms share one UV
     * area, and so do the two legs.
     */
    protected static LayerDefinition createHumanoid(String headwear, CubeListBuilder headwearCubes) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition headDef = root.m_171599_("head", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        headDef.m_171599_(headwear, headwearCubes, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("arm_r", CubeListBuilder.m_171558_()
            .m_171514_(40, 16).m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("arm_l", CubeListBuilder.m_171558_()
            .m_171514_(40, 16).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            PartPose.m_171423_(5.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("leg_r", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("leg_l", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
            PartPose.m_171423_(2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.017453292 is π/180, which turns the degree inputs into radians.
        head.f_104204_ = netHeadYaw * 0.017453292F;
        head.f_104203_ = headPitch * 0.017453292F;

        // Each arm swings against the leg on its side; adding π puts the two sides half a cycle apart.
        float swing = limbSwing * 0.6662F;
        arm_r.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * limbSwingAmount;
        arm_l.f_104203_ = Mth.m_14089_(swing) * limbSwingAmount;
        leg_r.f_104203_ = Mth.m_14089_(swing) * 1.4F * limbSwingAmount;
        leg_l.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * 1.4F * limbSwingAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing root also draws every child, so the individual fields are only used for posing.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
