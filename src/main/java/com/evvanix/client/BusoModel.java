package com.evvanix.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Humanoid model for the Busó, wearing a horned wooden mask. */
public class BusoModel<T extends Entity> extends FestiveHumanoidModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "buso"), "main");

    public BusoModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Mask: a plate over the face with a horn rising from each upper corner.
        return createHumanoid("mask", CubeListBuilder.m_171558_()
            .m_171514_(0, 32).m_171481_(-4.5F, -8.5F, -5.0F, 9.0F, 9.0F, 1.0F)
            .m_171514_(20, 32).m_171481_(-4.5F, -12.5F, -5.0F, 1.0F, 4.0F, 1.0F)
            .m_171514_(20, 32).m_171481_(3.5F, -12.5F, -5.0F, 1.0F, 4.0F, 1.0F));
    }
}
