/*
 * Draws 600 valuables from a seeded random source, checks each stack's count, then checks that
 * certain items turned up and that others never did.
 */
package com.evvanix.loot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import com.evvanix.GameTestBase;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LegendaryLootTest extends GameTestBase {
    @Test
    void valuablesFollowTheRegistryRules() {
        // Seed 3 fixes the sequence, so the set of items seen is the same on every run.
        RandomSource r = RandomSource.m_216335_(3L);
        Set<Item> seen = new HashSet<>();
        for (int i = 0; i < 600; i++) {
            ItemStack s = LegendaryLoot.randomValuable(r);
            seen.add(s.m_41720_());
            // The count lies between 1 and the smaller of 6 and the stack limit: exactly 1 for an
            // item that stacks to one, and 1 to 6 for one that stacks to 64.
            assertTrue(s.m_41613_() >= 1 && s.m_41613_() <= Math.min(6, s.m_41741_()));
        }
        // gems, netherite ingots and rare or epic items count; other vanilla ingots, iron tools and armour do not
        assertTrue(seen.containsAll(Set.of(Items.f_42415_, Items.f_42616_, Items.f_42418_, Items.f_42436_, Items.f_42437_)));
        for (Item no : new Item[] {Items.f_42416_, Items.f_42417_, Items.f_42383_, Items.f_42469_, Items.f_42419_, Items.f_41852_}) {
            assertFalse(seen.contains(no), no.toString());
        }
    }
}
