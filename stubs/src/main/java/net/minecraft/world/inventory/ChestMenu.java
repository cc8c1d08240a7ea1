/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** A chest menu over a container of rows of 9 slots. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(Container container) {
        this.container = container;
    }

    /** Three rows: the container's first 27 slots. */
    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
        if (container.m_6643_() < 27) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than 27");
        }
        return new ChestMenu(container);
    }

    public Container getContainer() {
        return container;
    }
}
