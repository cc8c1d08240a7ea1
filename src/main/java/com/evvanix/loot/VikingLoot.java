/*
 * Builds a Viking treasure drop list. A weighted table of 18 entries, two of them from
 * ModRegistry, is drawn 6 + m_188503_(4) times. Then 1 + m_188503_(3) modded stacks, and sometimes
 * one valuable stack, are added from LegendaryLoot. Every draw, including the stack sizes inside
 * the suppliers, uses the one RandomSource passed to roll.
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

/** Loot pool for the Viking treasure. */
public final class VikingLoot {
    private VikingLoot() {}

    private record Entry(int weight, Supplier<ItemStack> stack) {}

    /**
     * The count is min plus a draw bounded by max - min + 1; range(r, item, 16, 32) calls
     * m_188503_(17) and adds 16.
     */
    private static ItemStack range(RandomSource r, Item item, int min, int max) {
        return new ItemStack(item, min + r.m_188503_(max - min + 1));
    }

    /**
     * Weights sum to 91, so the first entry's chance per draw is 10/91 and each weight-2 entry's
     * is 2/91.
     */
    private static List<Entry> entries(RandomSource r) {
        List<Entry> e = new ArrayList<>();
        e.add(new Entry(10, () -> range(r, Items.f_42416_, 6, 14)));
        e.add(new Entry(8, () -> range(r, Items.f_42417_, 4, 10)));
        e.add(new Entry(7, () -> range(r, Items.f_42616_, 3, 8)));
        e.add(new Entry(6, () -> range(r, Items.f_42454_, 4, 8)));
        e.add(new Entry(6, () -> range(r, Items.f_42412_, 16, 32)));
        e.add(new Entry(6, () -> range(r, Items.f_42486_, 6, 12)));
        e.add(new Entry(5, () -> range(r, Items.f_42406_, 6, 12)));
        e.add(new Entry(5, () -> new ItemStack(Items.f_42386_)));
        e.add(new Entry(5, () -> new ItemStack(Items.f_42740_)));
        e.add(new Entry(4, () -> new ItemStack(Items.f_42383_)));
        e.add(new Entry(4, () -> new ItemStack(Items.f_42469_)));
        e.add(new Entry(3, () -> range(r, Items.f_42584_, 1, 3)));
        e.add(new Entry(3, () -> range(r, Items.f_42415_, 1, 2)));
        e.add(new Entry(2, () -> new ItemStack(Items.f_42419_)));
        e.add(new Entry(2, () -> new ItemStack(Items.f_42436_)));
        e.add(new Entry(8, () -> range(r, ModRegistry.MEAD.get(), 1, 3)));
        e.add(new Entry(3, () -> new ItemStack(ModRegistry.GUIZER_HELMET.get())));
        e.add(new Entry(4, () -> range(r, Items.f_42000_, 8, 16)));
        return e;
    }

    public static List<ItemStack> roll(RandomSource r) {
        // The table is rebuilt on each call because its suppliers capture this call's r.
        List<Entry> entries = entries(r);
        int total = 0;
        for (Entry e : entries) total += e.weight();

        List<ItemStack> out = new ArrayList<>();
        int rolls = 6 + r.m_188503_(4);
        for (int i = 0; i < rolls; i++) {
            // Weights are subtracted in list order until the remainder is negative. A draw of 20
            // leaves 10, then 2, then -5, so the third entry is picked.
            int roll = r.m_188503_(total);
            for (Entry e : entries) {
                roll -= e.weight();
                if (roll < 0) { out.add(e.stack().get()); break; }
            }
        }
        // any items from other mods, when they're installed
        int modded = 1 + r.m_188503_(3);
        for (int i = 0; i < modded; i++) {
            ItemStack extra = LegendaryLoot.randomModded(r);
            // A stack with m_41619_ true is dropped rather than added.
            if (!extra.m_41619_()) out.add(extra);
        }
        // The valuable extra is tried once, after the modded ones, when m_188501_() is below
        // 0.35F.
        if (r.m_188501_() < 0.35F) {
            ItemStack gem = LegendaryLoot.randomValuable(r);
            if (!gem.m_41619_()) out.add(gem);
        }
        return out;
    }
}
