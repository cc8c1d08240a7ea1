/*
 * Builds and animates a small winged figure holding a bow. createBodyLayer defines the cube mesh,
 * and the constructor pulls the baked parts back out by the same string names. m_6973_ rewrites
 * rotations every frame from age and head angles, and m_7695_ draws everything through the root.
 * hair sits under head and the three bow pieces under arm_r, so they inherit those parts' pose.
 * The names used in createBodyLayer and in the constructor must match exactly.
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

public class CupidModel<T extends Entity> extends EntityModel<T> {

    /**
     * Key under which createBodyLayer's definition is expected to be baked; CupidRenderer reads
     * its part tree through this same key.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "cupid"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart diaper;
    private final ModelPart head;
    private final ModelPart hair;
    private final ModelPart arm_r;
    private final ModelPart arm_l;
    private final ModelPart leg_r;
    private final ModelPart leg_l;
    private final ModelPart wing_r;
    private final ModelPart wing_l;
    private final ModelPart bow_mid;
    private final ModelPart bow_top;
    private final ModelPart bow_bot;

    public CupidModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.diaper = root.m_171324_("diaper");
        this.head = root.m_171324_("head");
        // hair and the bow pieces are defined on headDef and armRDef, not on root, so they are
        // reached through their parent part.
        this.hair = root.m_171324_("head").m_171324_("hair");
        this.arm_r = root.m_171324_("arm_r");
        this.arm_l = root.m_171324_("arm_l");
        this.leg_r = root.m_171324_("leg_r");
        this.leg_l = root.m_171324_("leg_l");
        this.wing_r = root.m_171324_("wing_r");
        this.wing_l = root.m_171324_("wing_l");
        this.bow_mid = root.m_171324_("arm_r").m_171324_("bow_mid");
        this.bow_top = root.m_171324_("arm_r").m_171324_("bow_top");
        this.bow_bot = root.m_171324_("arm_r").m_171324_("bow_bot");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body spans y 14 to 20 from its pivot. The head pivot shares y 14, so the head sits
        // on top; the diaper at y 18 covers the body's lower 2 units; the legs pivot at y 20,
        // where the body ends.
        root.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-3.0F, 0.0F, -2.0F, 6.0F, 6.0F, 4.0F),
            PartPose.m_171423_(0.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.m_171599_("diaper", CubeListBuilder.m_171558_()
            .m_171514_(20, 16).m_171481_(-3.5F, 0.0F, -2.5F, 7.0F, 2.0F, 5.0F),
            PartPose.m_171423_(0.0F, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        PartDefinition headDef = root.m_171599_("head", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
            PartPose.m_171423_(0.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        headDef.m_171599_("hair", CubeListBuilder.m_171558_()
            .m_171514_(32, 0).m_171481_(-4.0F, -9.5F, -4.0F, 8.0F, 2.0F, 8.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // arm_r holds the bow, raised forward.
        PartDefinition armRDef = root.m_171599_("arm_r", CubeListBuilder.m_171558_()
            .m_171514_(44, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F),
            PartPose.m_171423_(-4.0F, 14.5F, 0.0F, -1.4F, 0.0F, 0.0F));
        // These starting x rotations (-1.4 on arm_r, -1.0 on arm_l) equal what m_6973_ writes as
        // the base, so the first frame does not jump. arm_l's 0.4 yaw is left alone by m_6973_.
        root.m_171599_("arm_l", CubeListBuilder.m_171558_()
            .m_171514_(44, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F),
            PartPose.m_171423_(4.0F, 14.5F, 0.0F, -1.0F, 0.4F, 0.0F));

        root.m_171599_("leg_r", CubeListBuilder.m_171558_()
            .m_171514_(52, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F),
            PartPose.m_171423_(-1.5F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        root.m_171599_("leg_l", CubeListBuilder.m_171558_()
            .m_171514_(52, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F),
            PartPose.m_171423_(1.5F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Two feather-wing panels fanning back.
        root.m_171599_("wing_r", CubeListBuilder.m_171558_()
            .m_171514_(0, 26).m_171481_(-0.5F, -5.0F, 0.0F, 1.0F, 9.0F, 6.0F),
            PartPose.m_171423_(-2.0F, 17.0F, 2.0F, 0.0F, 0.7F, 0.0F));
        // Yaw of plus or minus 0.7 is the resting value that m_6973_ offsets each frame; the two
        // wings mirror each other by sign.
        root.m_171599_("wing_l", CubeListBuilder.m_171558_()
            .m_171514_(0, 26).m_171481_(-0.5F, -5.0F, 0.0F, 1.0F, 9.0F, 6.0F),
            PartPose.m_171423_(2.0F, 17.0F, 2.0F, 0.0F, -0.7F, 0.0F));

        // Bow parented to the right arm: a vertical grip with a limb tip above and below.

        // Vertical grip at z=-5, a thin one-pixel column.
        armRDef.m_171599_("bow_mid", CubeListBuilder.m_171558_()
            .m_171514_(14, 26).m_171481_(-0.5F, 1.0F, -5.0F, 1.0F, 8.0F, 1.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Top limb.
        armRDef.m_171599_("bow_top", CubeListBuilder.m_171558_()
            .m_171514_(18, 26).m_171481_(-0.5F, -1.5F, -5.5F, 1.0F, 2.0F, 2.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Bottom limb — mirror of top.
        armRDef.m_171599_("bow_bot", CubeListBuilder.m_171558_()
            .m_171514_(18, 26).m_171481_(-0.5F, 8.5F, -5.5F, 1.0F, 2.0F, 2.0F),
            PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // The texture is 64 by 64, and the UV offsets above, reaching 52 across and 26 down, must
        // fit inside it.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Head angles arrive in degrees; 0.017453292 is π/180, so a yaw of 90 becomes about 1.5708
        // radians.
        head.f_104204_ = netHeadYaw * 0.017453292F;
        head.f_104203_ = headPitch * 0.017453292F;

        // flap is added to the right wing and subtracted from the left, so the wings move
        // symmetrically; with flap at 0.5 the yaws are 1.2 and -1.2.
        float flap = Mth.m_14031_(ageInTicks * 0.9F) * 0.5F;
        wing_r.f_104204_ = 0.7F + flap;
        wing_l.f_104204_ = -0.7F - flap;

        // Hold the bow forward with a slight sway.
        arm_r.f_104203_ = -1.4F + Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        // This fixed value equals the defined pose, so only the right arm sways.
        arm_l.f_104203_ = -1.0F;

        // The left leg uses the negated term, so the legs swing in opposite phase at rate 0.2 with
        // scale 0.2.
        leg_r.f_104203_ = Mth.m_14031_(ageInTicks * 0.2F) * 0.2F;
        leg_l.f_104203_ = -Mth.m_14031_(ageInTicks * 0.2F) * 0.2F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        // Rendering root draws every part, including the nested hair and bow pieces, so the
        // individual fields are only needed for posing.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
