/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

/** Whether advanced tooltips are on; the mod only passes it along. */
public interface TooltipFlag {
}
