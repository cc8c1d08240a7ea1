/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.nbt;

/** A saved-data value: a CompoundTag, a ListTag, or a plain value kept inside them. */
public interface Tag {
}
