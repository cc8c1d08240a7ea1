/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Saves item lists under "Items", one compound per non-empty slot keyed by its number. */
public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag slots = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                slots.m_128365_(Integer.toString(i), items.get(i).m_41739_(new CompoundTag()));
            }
        }
        tag.m_128365_("Items", slots);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag slots = tag.m_128469_("Items");
        for (int i = 0; i < items.size(); i++) {
            if (slots.m_128441_(Integer.toString(i))) {
                items.set(i, ItemStack.m_41712_(slots.m_128469_(Integer.toString(i))));
            }
        }
    }
}
