/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft;

/** Text colours the mod styles with. */
public enum ChatFormatting {
    GOLD, GRAY, DARK_GRAY, LIGHT_PURPLE
}
