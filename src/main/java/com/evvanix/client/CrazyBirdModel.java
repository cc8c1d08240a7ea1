/*
 * Builds and animates the Pájaro Loco mesh on a 128×128 texture. Parts are nested: head hangs from
 * neck, beak, comb and horn from head, and each foot from its leg, so a rotation on a parent
 * carries everything below it. The constructor walks the same name paths to find the parts,
 * m_6973_ rewrites leg, wing, neck, head, beak, tail and body angles each frame, and m_7695_ draws
 * the whole tree.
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

/** Modelo low-poly del Pájaro Loco. */
public class CrazyBirdModel<T extends Entity> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "pajaro_loco"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart beak_up;
    private final ModelPart beak_low;
    private final ModelPart comb;
    private final ModelPart horn;
    private final ModelPart tail_a;
    private final ModelPart tail_b;
    private final ModelPart tail_c;
    private final ModelPart wing_r;
    private final ModelPart wing_l;
    private final ModelPart leg_r;
    private final ModelPart foot_r;
    private final ModelPart leg_l;
    private final ModelPart foot_l;

    /**
     * Nested parts are reachable only through their parents, so each path must follow the tree
     * built in createBodyLayer, e.g. neck, then head, then beak_up.
     */
    public CrazyBirdModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("neck").m_171324_("head");
        this.beak_up = root.m_171324_("neck").m_171324_("head").m_171324_("beak_up");
        this.beak_low = root.m_171324_("neck").m_171324_("head").m_171324_("beak_low");
        this.comb = root.m_171324_("neck").m_171324_("head").m_171324_("comb");
        this.horn = root.m_171324_("neck").m_171324_("head").m_171324_("horn");
        this.tail_a = root.m_171324_("tail_a");
        this.tail_b = root.m_171324_("tail_b");
        this.tail_c = root.m_171324_("tail_c");
        this.wing_r = root.m_171324_("wing_r");
        this.wing_l = root.m_171324_("wing_l");
        this.leg_r = root.m_171324_("leg_r");
        this.foot_r = root.m_171324_("leg_r").m_171324_("foot_r");
        this.leg_l = root.m_171324_("leg_l");
        this.foot_l = root.m_171324_("leg_l").m_171324_("foot_l");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        r.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-5.0f, -5.0f, -6.0f, 10f, 10f, 12f),
                PartPose.m_171423_(0f, 13f, 0f, 0f, 0f, 0f));

        // neck is kept as a PartDefinition so head can be added under it; head's y offset of −9
        // sets its pivot at the top of the neck box, which spans −9 to 0.
        PartDefinition neck = r.m_171599_("neck", CubeListBuilder.m_171558_()
                .m_171514_(44, 0)
                .m_171481_(-3.0f, -9.0f, -3.0f, 6f, 9f, 6f),
                PartPose.m_171423_(0f, 9f, -4f, 0f, 0f, 0f));
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(68, 0)
                .m_171481_(-3.5f, -6.0f, -3.5f, 7f, 6f, 7f),
                PartPose.m_171423_(0f, -9f, -1f, 0f, 0f, 0f));
        // Top-row offsets step by twice the previous box's width plus depth: body 2×(10+12)=44,
        // neck 44+24=68, head 68+28=96, beak_up 96+18=114, and beak_low's 14 columns end at
        // exactly 128.
        head.m_171599_("beak_up", CubeListBuilder.m_171558_()
                .m_171514_(96, 0)
                .m_171481_(-2.0f, -3.5f, -8.5f, 4f, 3f, 5f),
                PartPose.m_171423_(0f, 0f, 0f, 0f, 0f, 0f));
        head.m_171599_("beak_low", CubeListBuilder.m_171558_()
                .m_171514_(114, 0)
                .m_171481_(-1.5f, 0f, -4.0f, 3f, 2f, 4f),
                PartPose.m_171423_(0f, -0.5f, -3.5f, 0.25f, 0f, 0f));
        // The second row starts at 22, the body's depth plus height (12+10); comb, horn, tails,
        // wings, legs and feet sit from there at columns 0, 16, 24, 50, 74 and 86.
        head.m_171599_("comb", CubeListBuilder.m_171558_()
                .m_171514_(0, 22)
                .m_171481_(-1.0f, -3.0f, -3.0f, 2f, 3f, 6f),
                PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, 0f));
        head.m_171599_("horn", CubeListBuilder.m_171558_()
                .m_171514_(16, 22)
                .m_171481_(-1.0f, -5.0f, -1.0f, 2f, 5f, 2f),
                PartPose.m_171423_(2f, -6f, 0.5f, 0f, 0f, 0.3f));

        // All three tail feathers reuse one 3×2×10 box and texture; tail_b and tail_c mirror each
        // other with x ±3 and yaw ±0.45 so they fan out.
        r.m_171599_("tail_a", CubeListBuilder.m_171558_()
                .m_171514_(24, 22)
                .m_171481_(-1.5f, -1.0f, 0f, 3f, 2f, 10f),
                PartPose.m_171423_(0f, 11f, 6f, -0.35f, 0f, 0f));
        r.m_171599_("tail_b", CubeListBuilder.m_171558_()
                .m_171514_(24, 22)
                .m_171481_(-1.5f, -1.0f, 0f, 3f, 2f, 10f),
                PartPose.m_171423_(-3f, 11f, 5.5f, -0.2f, 0.45f, 0f));
        r.m_171599_("tail_c", CubeListBuilder.m_171558_()
                .m_171514_(24, 22)
                .m_171481_(-1.5f, -1.0f, 0f, 3f, 2f, 10f),
                PartPose.m_171423_(3f, 11f, 5.5f, -0.2f, -0.45f, 0f));

        r.m_171599_("wing_r", CubeListBuilder.m_171558_()
                .m_171514_(50, 22)
                .m_171481_(-1.0f, 0f, -5.0f, 2f, 8f, 10f),
                PartPose.m_171423_(-5.5f, 9f, 0f, 0f, 0f, 0.12f));
        r.m_171599_("wing_l", CubeListBuilder.m_171558_()
                .m_171514_(50, 22)
                .m_171481_(-1.0f, 0f, -5.0f, 2f, 8f, 10f),
                PartPose.m_171423_(5.5f, 9f, 0f, 0f, 0f, -0.12f));

        // The leg box runs 7 down from y 17, and the foot's offset of 7 places it at that bottom
        // end, so feet follow the leg swing.
        PartDefinition legR = r.m_171599_("leg_r", CubeListBuilder.m_171558_()
                .m_171514_(74, 22)
                .m_171481_(-1.5f, 0f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(-3f, 17f, 1f, 0f, 0f, 0f));
        legR.m_171599_("foot_r", CubeListBuilder.m_171558_()
                .m_171514_(86, 22)
                .m_171481_(-2.5f, -1.0f, -4.0f, 5f, 1f, 5f),
                PartPose.m_171423_(0f, 7f, 0f, 0f, 0f, 0f));
        PartDefinition legL = r.m_171599_("leg_l", CubeListBuilder.m_171558_()
                .m_171514_(74, 22)
                .m_171481_(-1.5f, 0f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(3f, 17f, 1f, 0f, 0f, 0f));
        legL.m_171599_("foot_l", CubeListBuilder.m_171558_()
                .m_171514_(86, 22)
                .m_171481_(-2.5f, -1.0f, -4.0f, 5f, 1f, 5f),
                PartPose.m_171423_(0f, 7f, 0f, 0f, 0f, 0f));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Caminata de patitos.
        float legPhase = limbSwing * 0.9f;
        leg_r.f_104203_ = Mth.m_14089_(legPhase) * 1.2f * limbSwingAmount;
        // Adding π puts the legs in opposite phase; their 1.2 amplitude scales with
        // limbSwingAmount, so they hang still at 0.
        leg_l.f_104203_ = Mth.m_14089_(legPhase + (float) Math.PI) * 1.2f * limbSwingAmount;

        // Alas batiendo; baten más fuerte al caminar.
        float flap = ageInTicks * 0.9f;
        // Wings always flap with ageInTicks, and walking widens the beat: at rest the swing is
        // 0.14×0.40 = ±0.056 around 0.15, and at limbSwingAmount 1 it is ±0.196. wing_l negates
        // both terms so the wings mirror.
        float wingAmp = 0.40f + limbSwingAmount;
        wing_r.f_104205_ = 0.15f + Mth.m_14031_(flap) * 0.14f * wingAmp;
        wing_l.f_104205_ = -0.15f - Mth.m_14031_(flap) * 0.14f * wingAmp;

        // Because head, beak, comb and horn hang from neck, this bob and the extra
        // 0.20×limbSwingAmount tilt move them too; head's own pitch adds on top.
        neck.f_104203_ = Mth.m_14031_(ageInTicks * 0.15f) * 0.08f + limbSwingAmount * 0.20f;
        // 0.017453292 is π/180, applying the look angles in radians at full strength.
        head.f_104204_ = netHeadYaw * 0.017453292f;
        head.f_104203_ = headPitch * 0.017453292f;

        // Piquito abriéndose y cerrándose.
        beak_low.f_104203_ = 0.30f + Mth.m_14031_(ageInTicks * 0.8f) * 0.12f;

        // Cola moviéndose y cuerpo cabeceando al caminar como un patito.
        tail_a.f_104204_ = Mth.m_14031_(ageInTicks * 0.2f) * 0.15f;
        // Reusing legPhase ties the body roll to the stride, so the body rocks with each step and
        // stays level when not walking.
        body.f_104205_ = Mth.m_14031_(legPhase) * 0.06f * limbSwingAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing root reaches every part through the tree, including the nested head pieces and
        // feet.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
