/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.gui;

/** The font text and tooltips are drawn with. */
public class Font {
}
