/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item.enchantment;

/** An enchantment kind; its id is its key in ForgeRegistries.ENCHANTMENTS. */
public class Enchantment {
}
