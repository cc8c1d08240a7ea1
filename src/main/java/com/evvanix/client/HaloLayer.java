/*
 * Adds a ring to the player render. createRing defines eight box segments stepped around a radius
 * of 5, and the constructor bakes that layer once. m_6494_ draws the ring each frame, but only
 * when the client cache holds an AngelHaloItem for that player. The ring follows the parent
 * model's f_102808_ part, then shifts by a small bobbing offset before drawing with a constant
 * light value and no overlay tint.
 */
package com.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.evvanix.halo.ClientHaloCache;
import com.evvanix.item.AngelHaloItem;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the angel halo above a player's head when an AngelHaloItem is equipped.
 */
public class HaloLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("treasure_rainbow", "halo"), "main");

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "treasure_rainbow", "textures/entity/halo.png");

    /**
     * Baked once in the constructor and reused for every player and every frame.
     */
    private final ModelPart ring;

    public HaloLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                     EntityModelSet models) {
        super(parent);
        this.ring = models.m_171103_(LAYER);
    }

    public static LayerDefinition createRing() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // 8 short segments forming an octagonal ring; rotated and placed on the XZ plane.
        float r = 5.0F;
        // 0.7853982 is π/4, so eight steps cover a full turn; for example, i = 2 gives a = π/2 and
        // a yaw of -π.
        for (int i = 0; i < 8; i++) {
            float a = i * 0.7853982F;
            root.m_171599_("seg" + i, CubeListBuilder.m_171558_()
                    .m_171514_(0, 0).m_171481_(-2.2F, -0.5F, -0.6F, 4.4F, 1.0F, 1.2F),
                    PartPose.m_171423_(Mth.m_14089_(a) * r, 0.0F, Mth.m_14031_(a) * r,
                            0.0F, -a - 1.5707964F, 0.0F));
        }
        // The texture is 16 by 16, and every segment maps from UV 0,0.
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public void m_6494_(PoseStack ps, MultiBufferSource buffer, int packedLight,
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The halo comes from ClientHaloCache keyed by the player's m_19879_ value, so what is
        // drawn for any player depends on what that cache holds.
        ItemStack halo = ClientHaloCache.get(player.m_19879_());
        // An empty or non-halo stack fails the instanceof check and skips drawing.
        if (!(halo.m_41720_() instanceof AngelHaloItem)) return;
        if (player.m_20145_()) return; // Hide while invisible.

        // Both early returns happen before this call, and the matching m_85849_ closes it on the
        // only remaining path.
        ps.m_85836_();
        // Sit above the helmet — ring around the player's head, bobbing slightly.
        this.m_117386_().f_102808_.m_104299_(ps);
        // -0.7 is the base offset; the ageInTicks term, at rate 0.1 and scaled by 0.02, adds the
        // bob.
        ps.m_252880_(0.0F, -0.7F + Mth.m_14031_(ageInTicks * 0.1F) * 0.02F, 0.0F);
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // A constant light value is passed instead of packedLight, so the ring's brightness does
        // not follow the player's surroundings.
        ring.m_104306_(ps, vc, 0xF000F0, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        ps.m_85849_();
    }
}
