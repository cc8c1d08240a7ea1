package com.evvanix.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Humanoid model for the leprechaun, with a tall brimmed hat. ElfRenderer uses it too, so a change
 * here changes the elf.
 */
public class LeprechaunModel<T extends Entity> extends FestiveHumanoidModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("treasure_rainbow", "leprechaun"), "main");

    public LeprechaunModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Hat: a wide brim resting on the head and a crown above it.
        return createHumanoid("hat", CubeListBuilder.m_171558_()
            .m_171514_(0, 32).m_171481_(-5.0F, -9.0F, -5.0F, 10.0F, 1.0F, 10.0F)
            .m_171514_(32, 0).m_171481_(-3.0F, -14.0F, -3.0F, 6.0F, 5.0F, 6.0F));
    }
}
