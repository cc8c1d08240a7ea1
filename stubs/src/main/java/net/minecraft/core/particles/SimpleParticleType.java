/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core.particles;

/** A particle type that needs no options besides itself. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
