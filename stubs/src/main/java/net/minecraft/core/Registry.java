/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core;

/** Only named as the type of registry keys (see Registries); the entries live in IForgeRegistry. */
public interface Registry<T> {
}
