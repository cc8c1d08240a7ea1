/*
 * Builds a Caga Tio drop list. A weighted table of fifteen entries is rebuilt on every roll call,
 * and the caller's count of weighted draws each pick one entry and build its stack. After that, up
 * to two extra stacks may come from LegendaryLoot's modded and valuable pools. One RandomSource
 * drives every draw, including the stack sizes drawn inside the suppliers.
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

/** Loot pool for the Caga Tio. */
public final class CagaTioLoot {
    private CagaTioLoot() {}

    /**
     * Weight is the entry's share of the table's total, and the supplier builds a fresh stack only
     * when the entry is picked.
     */
    private record Entry(int weight, Supplier<ItemStack> stack) {}

    private static ItemStack range(RandomSource r, Item item, int min, int max) {
        // The count is min plus a draw bounded by max - min + 1, so range(r, item, 2, 4) calls
        // m_188503_(3) and adds 2.
        return new ItemStack(item, min + r.m_188503_(max - min + 1));
    }

    /**
     * Weights sum to 86, and the suppliers capture r so their counts are drawn when get() is
     * called.
     */
    private static List<Entry> entries(RandomSource r) {
        List<Entry> e = new ArrayList<>();
        e.add(new Entry(14, () -> range(r, ModRegistry.TORRO.get(), 2, 4)));
        e.add(new Entry(10, () -> range(r, Items.f_42572_, 4, 8)));
        e.add(new Entry(6, () -> range(r, Items.f_42501_, 4, 10)));
        e.add(new Entry(6, () -> range(r, Items.f_42533_, 4, 8)));
        e.add(new Entry(6, () -> range(r, Items.f_42780_, 6, 12)));
        e.add(new Entry(5, () -> range(r, Items.f_42787_, 1, 2)));
        e.add(new Entry(8, () -> range(r, Items.f_42587_, 3, 8)));
        e.add(new Entry(5, () -> range(r, Items.f_42616_, 1, 3)));
        e.add(new Entry(4, () -> new ItemStack(Items.f_42502_)));
        e.add(new Entry(5, () -> range(r, Items.f_42687_, 2, 4)));
        e.add(new Entry(5, () -> range(r, Items.f_42688_, 2, 5)));
        e.add(new Entry(4, () -> range(r, ModRegistry.RAINBOW_DUST.get(), 1, 4)));
        e.add(new Entry(3, () -> new ItemStack(Items.f_42436_)));
        e.add(new Entry(3, () -> range(r, Items.f_42612_, 2, 5)));
        e.add(new Entry(2, () -> new ItemStack(Items.f_42415_)));
        return e;
    }

    /**
     * A rolls value of zero or less skips the weighted loop, leaving only the two chance-based
     * extras.
     */
    public static List<ItemStack> roll(RandomSource r, int rolls) {
        List<Entry> entries = entries(r);
        int total = 0;
        for (Entry e : entries) total += e.weight();

        List<ItemStack> out = new ArrayList<>();
        for (int i = 0; i < rolls; i++) {
            // Weights are subtracted in list order until the remainder goes negative. With a draw
            // of 20 the first entry leaves 6 and the second leaves -4, so the second entry is
            // picked; the first covers draws 0 to 13.
            int roll = r.m_188503_(total);
            for (Entry e : entries) {
                roll -= e.weight();
                if (roll < 0) { out.add(e.stack().get()); break; }
            }
        }
        // The extras are drawn after all weighted draws, so they always sit at the end of the
        // list.
        if (r.m_188501_() < 0.5F) {
            ItemStack modded = LegendaryLoot.randomModded(r);
            if (!modded.m_41619_()) out.add(modded);
        }
        if (r.m_188501_() < 0.1F) {
            ItemStack gem = LegendaryLoot.randomValuable(r);
            if (!gem.m_41619_()) out.add(gem);
        }
        return out;
    }
}
