/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core.particles;

/** A kind of particle; its id is its key in ForgeRegistries.PARTICLE_TYPES. */
public class ParticleType<T extends ParticleOptions> {
}
