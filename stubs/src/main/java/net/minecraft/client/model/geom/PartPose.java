/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.model.geom;

/** A part's pivot in pixels and its rotations in radians. */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
