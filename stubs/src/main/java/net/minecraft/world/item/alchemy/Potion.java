/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item.alchemy;

/** A brew; its id is its key in ForgeRegistries.POTIONS. */
public class Potion {
}
