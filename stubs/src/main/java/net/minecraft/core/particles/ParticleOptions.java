/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core.particles;

/** What a particle is (a type, or dust with its colour); levels record the options they are given. */
public interface ParticleOptions {
}
