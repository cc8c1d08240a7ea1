/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.syncher;

/** Type token of a synched value. */
public interface EntityDataSerializer<T> {
}
