/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.renderer.entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Draws an arrow as two crossed planes (both sides each) along its yaw, plus its tail. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        // Uses the current yaw only; the game interpolates yaw and pitch by partialTick, tilts by
        // pitch, adds shake and scales.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() - 90f));
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        float l = 0.5f, h = 0.15f;
        for (int side = -1; side <= 1; side += 2) {
            quad(vc, pose, normal, packedLight, 0, 0, side, -l, -h, 0, l, -h, 0, l, h, 0, -l, h, 0);
            quad(vc, pose, normal, packedLight, 0, side, 0, -l, 0, -h, l, 0, -h, l, 0, h, -l, 0, h);
        }
        quad(vc, pose, normal, packedLight, -1, 0, 0, -l, -h, -h, -l, -h, h, -l, h, h, -l, h, -h);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    private static void quad(VertexConsumer vc, Matrix4f pose, Matrix3f normal, int light,
                             float nx, float ny, float nz, float... p) {
        for (int i = 0; i < 4; i++) {
            // UVs span the whole texture, unlike the game's separate shaft and tail regions.
            vc.m_252986_(pose, p[i * 3], p[i * 3 + 1], p[i * 3 + 2]).m_6122_(255, 255, 255, 255)
                    .m_7421_(i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(light).m_252939_(normal, nx, ny, nz).m_5752_();
        }
    }
}
