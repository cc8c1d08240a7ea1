/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** A player's 36 slots (0..8 the hotbar), 4 armour slots (feet to head) and the offhand. */
public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** The selected hotbar slot. */
    public int selected;
    /** Saved slot numbers: the 36 from 0, armour from 100, the offhand at 150. */
    private final Map<Integer, NonNullList<ItemStack>> firstSlots = Map.of(0, items, 100, armor, 150, offhand);

    /** add: merges into stacks of the same item, then fills empty slots; false unless all of it fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int n = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + n);
                stack.m_41774_(n);
                if (stack.m_41619_()) return true;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }

    /** Empties every slot and returns what was in them. */
    public List<ItemStack> removeAll() {
        List<ItemStack> out = new ArrayList<>();
        for (List<ItemStack> list : List.of(items, armor, offhand)) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).m_41619_()) out.add(list.get(i));
                list.set(i, ItemStack.f_41583_);
            }
        }
        return out;
    }

    /** Each filled slot as its stack's save with its "Slot" number. */
    public ListTag save() {
        ListTag list = new ListTag();
        firstSlots.forEach((first, slots) -> {
            for (int i = 0; i < slots.size(); i++) {
                if (slots.get(i).m_41619_()) continue;
                CompoundTag tag = slots.get(i).m_41739_(new CompoundTag());
                tag.m_128405_("Slot", first + i);
                list.add(tag);
            }
        });
        return list;
    }

    /** Reads what save wrote into the slots of those numbers. */
    public void load(ListTag list) {
        for (Tag t : list) {
            CompoundTag tag = (CompoundTag) t;
            int slot = tag.m_128451_("Slot");
            firstSlots.forEach((first, slots) -> {
                if (slot >= first && slot - first < slots.size()) slots.set(slot - first, ItemStack.m_41712_(tag));
            });
        }
    }

    /** Takes over every slot of another inventory (respawn). */
    public void copyFrom(Inventory other) {
        for (int i = 0; i < items.size(); i++) items.set(i, other.items.get(i));
        for (int i = 0; i < armor.size(); i++) armor.set(i, other.armor.get(i));
        offhand.set(0, other.offhand.get(0));
        selected = other.selected;
    }
}
