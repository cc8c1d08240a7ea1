/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** An open menu: the stack the player carries on the cursor. */
public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.f_41583_;

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    /** Sends the whole menu state to the client; client and server share it here, so nothing is sent. */
    public void m_150429_() {
    }
}
