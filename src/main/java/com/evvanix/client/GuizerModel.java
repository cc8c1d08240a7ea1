package com.evvanix.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Humanoid model for the Up Helly Aa guizer, in a Viking helmet with a nose guard. */
public class GuizerModel<T extends Entity> extends FestiveHumanoidModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "guizer"), "main");

    public GuizerModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Helmet: a cap over the top of the head and a nose guard down the front.
        return createHumanoid("helmet", CubeListBuilder.m_171558_()
            .m_171514_(0, 32).m_171481_(-4.5F, -8.5F, -4.5F, 9.0F, 4.0F, 9.0F)
            .m_171514_(36, 32).m_171481_(-0.5F, -4.5F, -5.0F, 1.0F, 3.0F, 1.0F));
    }
}
