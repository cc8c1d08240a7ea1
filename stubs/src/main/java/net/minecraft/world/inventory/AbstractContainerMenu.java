/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** An open menu: its id and the stack the player carries on the cursor. */
public abstract class AbstractContainerMenu {
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;
    /** How often the full state was sent to the client. */
    public int fullSyncs;

    protected AbstractContainerMenu(int containerId) {
        f_38840_ = containerId;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    /** Sends the whole menu state to the client; client and server share it here, so it is counted. */
    public void m_150429_() {
        fullSyncs++;
    }
}
