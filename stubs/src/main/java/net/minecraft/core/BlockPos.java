/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core;

public class BlockPos extends net.minecraft.core.Vec3i {
}
