package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.evvanix.entity.RainbowEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders the rainbow as seven concentric half-ring bands (outer band = red,
 * inner band = violet), lying in the vertical plane of the entity's facing and
 * faded by the entity's alpha.
 */
public class RainbowRenderer extends EntityRenderer<RainbowEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("treasure_rainbow", "textures/entity/rainbow.png");

    /** Band colors, outer (red) -> inner (violet), as RGB. */
    private static final int[][] COLORS = {
            {255, 50, 50},    // 0 red
            {255, 145, 40},   // 1 orange
            {255, 230, 50},   // 2 yellow
            {70, 220, 80},    // 3 green
            {60, 150, 255},   // 4 blue
            {90, 80, 225},    // 5 indigo
            {175, 80, 235},   // 6 violet
    };

    /** Angular segments per half ring. */
    private static final int SEGMENTS = 40;

    /** Distance between adjacent ring radii. */
    private static final float BAND_WIDTH = 1.7f;
    /** Half-thickness of each band across the arc plane. */
    private static final float HALF_THICKNESS = 1.1f;
    /** How far the arc is lowered below the entity origin. */
    private static final float SINK = 2.5f;

    public RainbowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(RainbowEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(RainbowEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        float alpha = entity.getAlpha(partialTick);
        // At alpha 0.01 the curved faces would get at most (int)(135 × 0.01) = 1 and the side
        // walls 0, so a nearly faded rainbow draws nothing.
        if (alpha <= 0.01f) {
            return;
        }
        // 0.017453292 is π/180, turning the yaw from degrees into radians.
        float yawRad = entity.m_146908_() * 0.017453292f;
        // Horizontal component of the entity's forward direction (arc lies in this plane)
        // and its right-hand perpendicular (ring width runs along this axis).
        float dx = -Mth.m_14031_(yawRad);
        float dz = Mth.m_14089_(yawRad);
        float rx = -dz;
        float rz = dx;

        float base = entity.getRadius();
        // Very subtle shimmer so the stack never looks frozen.
        float shimmer = 0.92f + 0.08f * Mth.m_14031_((entity.f_19797_ + partialTick) * 0.05f);
        float a = alpha * shimmer;

        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110473_(TEXTURE));
        PoseStack.Pose pose = poseStack.m_85850_();
        var matrix = pose.m_252922_();
        var normalMatrix = pose.m_252943_();

        for (int band = 0; band < COLORS.length; band++) {
            // Band 0 (red) is outermost: largest radius.
            float rc = base + (3 - band) * BAND_WIDTH;
            // ±0.85 makes each band exactly BAND_WIDTH wide, so neighbours touch without gap or
            // overlap. Violet's inner edge is base − 5.95, so rIn goes negative when base is below
            // 5.95.
            float rOut = rc + 0.85f;
            float rIn = rc - 0.85f;
            int r = COLORS[band][0], g = COLORS[band][1], b = COLORS[band][2];
            // Side walls are drawn fainter than the curved faces.
            int outsideA = (int) (95f * a);
            int insideA = (int) (135f * a);

            for (int i = 0; i < SEGMENTS; i++) {
                // Angles run from 0 to π in 40 steps of 4.5°, giving a half ring. Each segment
                // emits four quads, which is 1120 quads per rainbow.
                float t0 = (float) Math.PI * i / SEGMENTS;
                float t1 = (float) Math.PI * (i + 1) / SEGMENTS;

                // The two side walls (left/right).
                for (int side = -1; side <= 1; side += 2) {
                    float z = HALF_THICKNESS * side;
                    quad(vc, matrix, normalMatrix, r, g, b, outsideA,
                            point(base, rOut, t0, z, dx, dz, rx, rz),
                            point(base, rIn, t0, z, dx, dz, rx, rz),
                            point(base, rIn, t1, z, dx, dz, rx, rz),
                            point(base, rOut, t1, z, dx, dz, rx, rz));
                }
                // The outer and inner curved faces.
                for (int cap = 0; cap < 2; cap++) {
                    float rr = cap == 0 ? rOut : rIn;
                    quad(vc, matrix, normalMatrix, r, g, b, insideA,
                            point(base, rr, t0, -HALF_THICKNESS, dx, dz, rx, rz),
                            point(base, rr, t0, HALF_THICKNESS, dx, dz, rx, rz),
                            point(base, rr, t1, HALF_THICKNESS, dx, dz, rx, rz),
                            point(base, rr, t1, -HALF_THICKNESS, dx, dz, rx, rz));
                }
            }
        }
    }

    /**
     * Point on a ring: at distance {@code base - r*cos t} along the facing direction,
     * lifted by {@code r*sin t} minus {@code SINK}, and shifted sideways by {@code zOff}.
     */
    private static float[] point(float base, float r, float t, float zOff,
                                 float dx, float dz, float rx, float rz) {
        // Distance is measured from base and height from SINK, so every ring in the stack shares
        // one centre: base ahead of the origin and SINK below it.
        float d = base - r * Mth.m_14089_(t);
        float y = r * Mth.m_14031_(t) - SINK;
        float wx = dx * d + rx * zOff;
        float wz = dz * d + rz * zOff;
        return new float[]{wx, y, wz};
    }

    private static void quad(VertexConsumer vc, Matrix4f matrix,
                             Matrix3f normalMatrix, int r, int g, int b, int a,
                             float[] p1, float[] p2, float[] p3, float[] p4) {
        vertex(vc, matrix, normalMatrix, p1, r, g, b, a);
        vertex(vc, matrix, normalMatrix, p2, r, g, b, a);
        vertex(vc, matrix, normalMatrix, p3, r, g, b, a);
        vertex(vc, matrix, normalMatrix, p4, r, g, b, a);
    }

    private static void vertex(VertexConsumer vc, Matrix4f matrix,
                               Matrix3f normalMatrix, float[] p, int r, int g, int b, int a) {
        // Every vertex samples the same texture point (0.5, 0.5) and gets the same upward normal
        // and light, so shading varies only with the vertex colour and alpha.
        vc.m_252986_(matrix, p[0], p[1], p[2])
                .m_6122_(r, g, b, a)
                .m_7421_(0.5f, 0.5f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(normalMatrix, 0f, 1f, 0f)
                .m_5752_();
    }
}
