/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Records what a screen draws: filled rectangles, items and tooltips. */
public class GuiGraphics {
    /** What was drawn (a Component or an ItemStack) and where. */
    public record Draw(Object what, int x, int y) {}

    /** Each fill: x1, y1, x2, y2, ARGB colour. */
    public final List<int[]> fills = new ArrayList<>();
    public final List<Draw> items = new ArrayList<>();
    public final List<Draw> tooltips = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[]{x1, y1, x2, y2, color});
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(new Draw(stack, x, y));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        tooltips.add(new Draw(text, x, y));
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        tooltips.add(new Draw(stack, x, y));
    }
}
