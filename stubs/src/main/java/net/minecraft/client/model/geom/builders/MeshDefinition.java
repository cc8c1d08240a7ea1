/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

/** The part tree of a model, starting at an empty root. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new CubeListBuilder(), PartPose.m_171423_(0, 0, 0, 0, 0, 0));

    public PartDefinition m_171576_() {
        return root;
    }
}
