/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.protocol;

/** A packet for a listener of type T; here packets are only recorded by the connection. */
public interface Packet<T> {
}
