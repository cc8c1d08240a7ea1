/*
 * Builds a Gift drop list by drawing 5 + m_188503_(4) times from a weighted table of 25 entries,
 * then adding stacks from LegendaryLoot's modded and valuable pools. The table is rebuilt on each
 * roll call, and its suppliers draw stack sizes from the same RandomSource as the picks, so the
 * draw order shapes every result.
 */
package com.evvanix.loot;

import com.evvanix.ModRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Loot pool for the Gift, plus valuable items and items from other mods. */
public final class GiftLoot {
    private GiftLoot() {}

    private record Entry(int weight, Supplier<ItemStack> stack) {}

    private static ItemStack range(RandomSource r, Item item, int min, int max) {
        return new ItemStack(item, min + r.m_188503_(max - min + 1));
    }

    /**
     * Weights sum to 123, so each entry's chance per draw is its weight over 123; the first
     * entry's chance is 10/123.
     */
    private static List<Entry> entries(RandomSource r) {
        List<Entry> e = new ArrayList<>();
        e.add(new Entry(10, () -> range(r, Items.f_42572_, 8, 16)));
        e.add(new Entry(4, () -> new ItemStack(Items.f_42502_)));
        e.add(new Entry(6, () -> range(r, Items.f_42687_, 3, 6)));
        e.add(new Entry(6, () -> range(r, Items.f_42533_, 6, 12)));
        e.add(new Entry(5, () -> range(r, Items.f_42501_, 8, 16)));
        e.add(new Entry(10, () -> range(r, Items.f_42417_, 4, 12)));
        e.add(new Entry(8, () -> range(r, Items.f_42616_, 4, 10)));
        e.add(new Entry(5, () -> range(r, Items.f_42415_, 1, 3)));
        e.add(new Entry(8, () -> range(r, Items.f_42688_, 8, 16)));
        e.add(new Entry(5, () -> range(r, Items.f_42452_, 8, 16)));
        e.add(new Entry(8, () -> range(r, Items.f_42612_, 4, 10)));
        e.add(new Entry(5, () -> range(r, Items.f_42436_, 1, 3)));
        e.add(new Entry(4, () -> range(r, Items.f_42800_, 2, 4)));
        e.add(new Entry(2, () -> new ItemStack(Items.f_42701_)));
        e.add(new Entry(1, () -> new ItemStack(Items.f_42437_)));
        e.add(new Entry(6, () -> range(r, Items.f_42580_, 6, 12)));
        e.add(new Entry(3, () -> range(r, Items.f_42413_, 4, 8)));
        // this mod's own items
        e.add(new Entry(6, () -> new ItemStack(ModRegistry.RAINBOW_DUST.get(), 2 + r.m_188503_(5))));
        e.add(new Entry(2, () -> new ItemStack(ModRegistry.RAINBOW_GEM.get())));
        // Likewise 2 + m_188503_(4) is what range(r, item, 2, 5) would produce.
        e.add(new Entry(5, () -> new ItemStack(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get(), 2 + r.m_188503_(4))));
        e.add(new Entry(3, () -> new ItemStack(Items.f_42656_)));
        e.add(new Entry(2, () -> new ItemStack(Items.f_42450_)));
        e.add(new Entry(5, () -> range(r, Items.f_42677_, 6, 12)));
        e.add(new Entry(1, () -> new ItemStack(Items.f_42747_)));
        e.add(new Entry(3, () -> range(r, Items.f_42584_, 2, 5)));
        return e;
    }

    public static List<ItemStack> roll(RandomSource r) {
        List<Entry> entries = entries(r);
        int total = 0;
        for (Entry e : entries) total += e.weight();

        List<ItemStack> out = new ArrayList<>();
        // The number of weighted draws is picked before any entry is drawn, so it uses the first
        // value taken from r in this method.
        int rolls = 5 + r.m_188503_(4);
        for (int i = 0; i < rolls; i++) {
            // Weights are subtracted in list order until the remainder is negative. A draw of 12
            // leaves 2 after the first entry and -2 after the second, so the second entry is
            // picked; its share is draws 10 to 13.
            int roll = r.m_188503_(total);
            for (Entry e : entries) {
                roll -= e.weight();
                if (roll < 0) { out.add(e.stack().get()); break; }
            }
        }
        // 2-4 items from other mods
        int mods = 2 + r.m_188503_(3);
        for (int i = 0; i < mods; i++) {
            ItemStack modded = LegendaryLoot.randomModded(r);
            // A stack with m_41619_ true is not added, so the list can hold fewer extras than mods
            // asks for. pick returns ItemStack.f_41583_ when a pool has no items.
            if (!modded.m_41619_()) out.add(modded);
        }
        // 1-2 valuable items
        int gems = 1 + (r.m_188501_() < 0.4F ? 1 : 0);
        for (int i = 0; i < gems; i++) {
            ItemStack gem = LegendaryLoot.randomValuable(r);
            if (!gem.m_41619_()) out.add(gem);
        }
        return out;
    }
}
