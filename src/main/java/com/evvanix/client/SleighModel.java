/*
 * Builds and animates a sleigh pulled by two reindeer. createBodyLayer defines the part tree once,
 * and the constructor later fetches each named part from the baked root it is given. Each frame,
 * m_6973_ writes fresh animation values into the shared ModelPart objects, and m_7695_ then draws
 * the whole tree through root. Those values stay on the parts between calls, so the animation must
 * be set before each draw. SleighRenderer makes the calls in that order.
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

/**
 * Sleigh pulled by two reindeer, all parts on one 128x128 texture.
 */
public class SleighModel<T extends Entity> extends EntityModel<T> {

    /**
     * Key that SleighRenderer passes to its context to get the root handed to the constructor, so
     * the tree behind it must hold every name looked up there.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "sleigh"), "main");

    /**
     * Kept so that animation can move the whole model at once and so that one draw call on it
     * covers every part below.
     */
    private final ModelPart root;

    /**
     * Sleigh parts, each fetched straight from root because each was added straight to root.
     */
    private final ModelPart runner_r, runner_l, base, side_r, side_l,
        back, front, sack, gift1, gift2, rod_r, rod_l;

    /**
     * Reindeer A parts: head is a child of neck, and antlers and nose are children of head, so
     * they follow whatever moves the neck.
     */
    private final ModelPart a_body, a_neck, a_head,
            a_antler_r, a_antler_l, a_nose,
            a_leg_fl, a_leg_fr, a_leg_bl, a_leg_br;

    /**
     * Reindeer B uses the same names and nesting as A, with the prefix b_ instead of a_.
     */
    private final ModelPart b_body, b_neck, b_head,
            b_antler_r, b_antler_l, b_nose,
            b_leg_fl, b_leg_fr, b_leg_bl, b_leg_br;

    /**
     * Each string must match a name given in createBodyLayer, and each lookup goes through the
     * same parent the part was added to.
     */
    public SleighModel(ModelPart root) {
        this.root = root;
        runner_r = root.m_171324_("runner_r");
        runner_l = root.m_171324_("runner_l");
        base = root.m_171324_("base");
        side_r = root.m_171324_("side_r");
        side_l = root.m_171324_("side_l");
        back = root.m_171324_("back");
        front = root.m_171324_("front");
        sack = root.m_171324_("sack");
        gift1 = root.m_171324_("gift1");
        gift2 = root.m_171324_("gift2");
        rod_r = root.m_171324_("rod_r");
        rod_l = root.m_171324_("rod_l");

        a_body = root.m_171324_("a_body");
        a_neck = root.m_171324_("a_neck");
        // The head is looked up on a_neck, not root, because createBodyLayer adds it to
        // a_neckPart.
        a_head = a_neck.m_171324_("a_head");
        a_antler_r = a_head.m_171324_("a_antler_r");
        a_antler_l = a_head.m_171324_("a_antler_l");
        a_nose = a_head.m_171324_("a_nose");
        a_leg_fl = root.m_171324_("a_leg_fl");
        a_leg_fr = root.m_171324_("a_leg_fr");
        a_leg_bl = root.m_171324_("a_leg_bl");
        a_leg_br = root.m_171324_("a_leg_br");

        b_body = root.m_171324_("b_body");
        b_neck = root.m_171324_("b_neck");
        b_head = b_neck.m_171324_("b_head");
        b_antler_r = b_head.m_171324_("b_antler_r");
        b_antler_l = b_head.m_171324_("b_antler_l");
        b_nose = b_head.m_171324_("b_nose");
        b_leg_fl = root.m_171324_("b_leg_fl");
        b_leg_fr = root.m_171324_("b_leg_fr");
        b_leg_bl = root.m_171324_("b_leg_bl");
        b_leg_br = root.m_171324_("b_leg_br");
    }

    /**
     * Only the head chain is nested, so the legs and body of each reindeer are siblings under
     * root; swinging a leg never moves the body.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // ----- Sleigh -----
        root.m_171599_("runner_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-1f, 0f, -11f, 2f, 2f, 22f),
                PartPose.m_171423_(-7, 22, 10, 0, 0, 0));

        // Same builder arguments as runner_r; only the first pose value differs, 7 against -7,
        // which mirrors the pair across x.
        root.m_171599_("runner_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-1f, 0f, -11f, 2f, 2f, 22f),
                PartPose.m_171423_(7, 22, 10, 0, 0, 0));

        root.m_171599_("base",
                CubeListBuilder.m_171558_()
                        .m_171514_(48, 0)
                        .m_171481_(-8f, 0f, -10f, 16f, 4f, 20f),
                PartPose.m_171423_(0, 18, 10, 0, 0, 0));

        root.m_171599_("side_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 24)
                        .m_171481_(0f, -5f, -10f, 2f, 5f, 20f),
                PartPose.m_171423_(-8, 18, 10, 0, 0, 0));

        root.m_171599_("side_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 24)
                        .m_171481_(0f, -5f, -10f, 2f, 5f, 20f),
                PartPose.m_171423_(6, 18, 10, 0, 0, 0));

        root.m_171599_("back",
                CubeListBuilder.m_171558_()
                        .m_171514_(44, 24)
                        .m_171481_(-8f, -9f, 0f, 16f, 9f, 3f),
                PartPose.m_171423_(0, 18, 17, 0, 0, 0));

        // The only sleigh part whose pose has a nonzero fourth value (-0.3), so it sits tilted
        // compared with the flat parts around it.
        root.m_171599_("front",
                CubeListBuilder.m_171558_()
                        .m_171514_(82, 24)
                        .m_171481_(-8f, -6f, 0f, 16f, 6f, 2f),
                PartPose.m_171423_(0, 18, 0, -0.3f, 0, 0));

        root.m_171599_("sack",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 49)
                        .m_171481_(-5f, -8f, 0f, 10f, 8f, 8f),
                PartPose.m_171423_(0, 18, 6, 0, 0, 0));

        // gift1 and gift2 share one cube and texture area and differ only in pose, including fifth
        // pose values of 0.4 and -0.3, so the two boxes sit at different angles.
        root.m_171599_("gift1",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 49)
                        .m_171481_(-2f, -4f, -2f, 4f, 4f, 4f),
                PartPose.m_171423_(-2, 10, 8, 0, 0.4f, 0));

        root.m_171599_("gift2",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 49)
                        .m_171481_(-2f, -4f, -2f, 4f, 4f, 4f),
                PartPose.m_171423_(3, 10, 10, 0, -0.3f, 0));

        root.m_171599_("rod_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 49)
                        .m_171481_(-0.5f, -0.5f, -16f, 1f, 1f, 16f),
                PartPose.m_171423_(-3, 19, 0, 0, 0, 0));

        root.m_171599_("rod_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 49)
                        .m_171481_(-0.5f, -0.5f, -16f, 1f, 1f, 16f),
                PartPose.m_171423_(3, 19, 0, 0, 0, 0));


        // ----- Reindeer A -----
        root.m_171599_("a_body",
                CubeListBuilder.m_171558_()
                        .m_171514_(86, 49)
                        .m_171481_(-3f, -3f, -6f, 6f, 6f, 12f),
                PartPose.m_171423_(0, 14, -16, 0, 0, 0));

        // The PartDefinition is kept in a variable because the head must be added to it rather
        // than to root.
        PartDefinition a_neckPart = root.m_171599_("a_neck",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 67)
                        .m_171481_(-1.5f, -5f, -1.5f, 3f, 5f, 3f),
                PartPose.m_171423_(0, 12, -22, -0.5f, 0, 0));

        // The head pose is relative to the neck, and its fourth value 0.5 is the negation of the
        // neck's -0.5.
        PartDefinition a_headPart = a_neckPart.m_171599_("a_head",
                CubeListBuilder.m_171558_()
                        .m_171514_(12, 67)
                        .m_171481_(-2f, -4f, -5f, 4f, 4f, 6f),
                PartPose.m_171423_(0, -5, 0, 0.5f, 0, 0));

        a_headPart.m_171599_("a_antler_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 67)
                        .m_171481_(-0.5f, -6f, -0.5f, 1f, 6f, 1f),
                PartPose.m_171423_(-1.5f, -4, 2, 0, 0, 0.35f));

        a_headPart.m_171599_("a_antler_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 67)
                        .m_171481_(-0.5f, -6f, -0.5f, 1f, 6f, 1f),
                PartPose.m_171423_(1.5f, -4, 2, 0, 0, -0.35f));

        a_headPart.m_171599_("a_nose",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 67)
                        .m_171481_(-1f, -2f, -6f, 2f, 2f, 1f),
                PartPose.m_171423_(0, 0, 0, 0, 0, 0));

        // Legs are added to root directly, so m_6973_ can swing each one alone while the bobbing
        // of root still carries them.
        root.m_171599_("a_leg_fl",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(2, 17, -20, 0, 0, 0));
        // Front-right leg: same cube as a_leg_fl, with the first pose value negated (2 becomes
        // -2).
        root.m_171599_("a_leg_fr",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(-2, 17, -20, 0, 0, 0));
        root.m_171599_("a_leg_bl",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(2, 17, -12, 0, 0, 0));
        root.m_171599_("a_leg_br",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(-2, 17, -12, 0, 0, 0));


        // ----- Reindeer B (in front of A) -----
        root.m_171599_("b_body",
                CubeListBuilder.m_171558_()
                        .m_171514_(86, 49)
                        .m_171481_(-3f, -3f, -6f, 6f, 6f, 12f),
                PartPose.m_171423_(0, 14, -32, 0, 0, 0));

        // Reindeer B copies A part for part with every z in its poses moved by -16: body -16 to
        // -32, neck -22 to -38, legs -20/-12 to -36/-28.
        PartDefinition b_neckPart = root.m_171599_("b_neck",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 67)
                        .m_171481_(-1.5f, -5f, -1.5f, 3f, 5f, 3f),
                PartPose.m_171423_(0, 12, -38, -0.5f, 0, 0));

        PartDefinition b_headPart = b_neckPart.m_171599_("b_head",
                CubeListBuilder.m_171558_()
                        .m_171514_(12, 67)
                        .m_171481_(-2f, -4f, -5f, 4f, 4f, 6f),
                PartPose.m_171423_(0, -5, 0, 0.5f, 0, 0));

        b_headPart.m_171599_("b_antler_r",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 67)
                        .m_171481_(-0.5f, -6f, -0.5f, 1f, 6f, 1f),
                PartPose.m_171423_(-1.5f, -4, 2, 0, 0, 0.35f));

        b_headPart.m_171599_("b_antler_l",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 67)
                        .m_171481_(-0.5f, -6f, -0.5f, 1f, 6f, 1f),
                PartPose.m_171423_(1.5f, -4, 2, 0, 0, -0.35f));

        b_headPart.m_171599_("b_nose",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 67)
                        .m_171481_(-1f, -2f, -6f, 2f, 2f, 1f),
                PartPose.m_171423_(0, 0, 0, 0, 0, 0));

        root.m_171599_("b_leg_fl",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(2, 17, -36, 0, 0, 0));
        root.m_171599_("b_leg_fr",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(-2, 17, -36, 0, 0, 0));
        root.m_171599_("b_leg_bl",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(2, 17, -28, 0, 0, 0));
        root.m_171599_("b_leg_br",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 67)
                        .m_171481_(-1f, 0f, -1f, 2f, 7f, 2f),
                PartPose.m_171423_(-2, 17, -28, 0, 0, 0));

        // 128 by 128 is the texture size that every texture offset above must fit inside; the
        // largest first offset used is 86.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * SleighRenderer passes zero for every argument but ageInTicks, so all motion here comes from
     * time alone. Each value is assigned outright rather than added to, so repeated calls never
     * drift.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Gentle bobbing and rocking of the whole model.
        root.f_104201_ = Mth.m_14031_(ageInTicks * 0.15F);
        // A slower rock with a period of about 62.8 ticks and a peak of only 0.02.
        root.f_104203_ = Mth.m_14031_(ageInTicks * 0.10F) * 0.02F;
        // The sack moves on its own faster cycle of about 20.9 ticks, on top of the rocking of
        // root.
        sack.f_104203_ = Mth.m_14031_(ageInTicks * 0.3f) * 0.03f;

        for (int reindeerIdx = 0; reindeerIdx < 2; reindeerIdx++) {
            // The 1.2 radian offset keeps reindeer B's stride out of step with A's; at ageInTicks
            // 0, A's phase is 0 and B's is 1.2.
            float phase = ageInTicks * 0.5f + reindeerIdx * 1.2f;
            float forward = Mth.m_14031_(phase) * 0.7f;
            // sin(x + π) equals -sin(x), so backward is always the negation of forward. For
            // example, at phase π/2 forward is 0.7 and backward is -0.7.
            float backward = Mth.m_14031_(phase + (float) Math.PI) * 0.7f;
            // The array only lets both reindeer share the assignments below; its order must stay
            // fl, fr, bl, br for the index pattern to hold.
            ModelPart[] legs = (reindeerIdx == 0)
                    ? new ModelPart[]{a_leg_fl, a_leg_fr, a_leg_bl, a_leg_br}
                    : new ModelPart[]{b_leg_fl, b_leg_fr, b_leg_bl, b_leg_br};
            // Diagonal legs move together: front-left with back-right on forward, and front-right
            // with back-left on backward, giving a trotting gait.
            legs[0].f_104203_ = forward;
            legs[1].f_104203_ = backward;
            legs[2].f_104203_ = backward;
            legs[3].f_104203_ = forward;
        }
    }

    /**
     * The color and alpha arguments go through unchanged; SleighRenderer passes full-bright light
     * and white at full alpha.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        // One call on root draws every part, nested ones included, with the values the last
        // m_6973_ call left on them.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
