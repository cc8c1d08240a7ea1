/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked part: its boxes, its children and its pose (pivot in pixels, rotations in radians). */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        f_104200_ = pose.x();
        f_104201_ = pose.y();
        f_104202_ = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Moves to the pivot (pixels to blocks) and applies the rotations, z then y then x. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    /** Hands four vertices per box face to the consumer, then draws the children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                          float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        m_104299_(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        int r = (int) (red * 255), g = (int) (green * 255), b = (int) (blue * 255), a = (int) (alpha * 255);
        for (Cube cube : cubes) {
            cube.emit(pose.m_252922_(), pose.m_252943_(), buffer, r, g, b, a, light, overlay);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** A box in pixels with its texture offset, read against a texture of texW by texH. */
    public record Cube(float x, float y, float z, float w, float h, float d, int u, int v, int texW, int texH) {
        /** Per face: the 4 corners (bit 1 = max x, 2 = max y, 4 = max z), the normal and the texture rectangle. */
        private static final int[][] FACES = {
                {1, 0, 4, 5}, {7, 6, 2, 3}, {4, 0, 2, 6}, {0, 1, 3, 2}, {1, 5, 7, 3}, {5, 4, 6, 7}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};

        void emit(Matrix4f pose, Matrix3f normal, VertexConsumer buffer,
                  int r, int g, int b, int a, int light, int overlay) {
            // The box unwraps into a strip 2(w+d) wide: top and bottom above, the four sides below.
            float[][] rects = {
                    {u + d, v, u + d + w, v + d}, {u + d + w, v, u + d + 2 * w, v + d},
                    {u, v + d, u + d, v + d + h}, {u + d, v + d, u + d + w, v + d + h},
                    {u + d + w, v + d, u + 2 * d + w, v + d + h}, {u + 2 * d + w, v + d, u + 2 * d + 2 * w, v + d + h}};
            for (int f = 0; f < 6; f++) {
                float[] n = NORMALS[f], t = rects[f];
                float[][] uvs = {{t[2], t[1]}, {t[0], t[1]}, {t[0], t[3]}, {t[2], t[3]}};
                for (int i = 0; i < 4; i++) {
                    int c = FACES[f][i];
                    buffer.m_252986_(pose, ((c & 1) == 0 ? x : x + w) / 16f,
                                    ((c & 2) == 0 ? y : y + h) / 16f, ((c & 4) == 0 ? z : z + d) / 16f)
                            .m_6122_(r, g, b, a)
                            .m_7421_(uvs[i][0] / texW, uvs[i][1] / texH)
                            .m_86008_(overlay)
                            .m_85969_(light)
                            .m_252939_(normal, n[0], n[1], n[2])
                            .m_5752_();
                }
            }
        }
    }
}
