/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen with a container panel centred in it. */
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final int leftPos, topPos;

    public AbstractContainerScreen(int width, int height, int panelWidth, int panelHeight) {
        super(width, height);
        leftPos = (width - panelWidth) / 2;
        topPos = (height - panelHeight) / 2;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }
}
