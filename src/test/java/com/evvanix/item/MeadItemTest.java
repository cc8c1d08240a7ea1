/*
 * Checks mead through the player's main hand. The drink helper places a stack, uses it, ticks the
 * full 32 ticks and returns what is left in hand; bottles sums glass bottles over the inventory
 * slots, and dropped counts item entities in a box around the origin. The second test chains three
 * cases on one player, so each case inherits the inventory and any dropped bottle from the one
 * before.
 */
package com.evvanix.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Mead is drunk over 32 ticks, gives Strength and leaves a glass bottle. */
class MeadItemTest extends GameTestBase {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private ItemStack drink(int count) {
        player.m_21008_(HAND, new ItemStack(ModRegistry.MEAD.get(), count));
        use(player, HAND);
        tick(32);
        return player.m_21120_(HAND);
    }

    private int bottles() {
        return player.m_150109_().items.stream().filter(s -> s.m_150930_(Items.f_42590_)).mapToInt(ItemStack::m_41613_).sum();
    }

    private int dropped() {
        // The box spans 9 blocks on either side of the origin and heights 50 to 80; an item
        // outside it goes uncounted.
        return level.m_45976_(ItemEntity.class, new AABB(-9, 50, -9, 9, 80, 9)).size();
    }

    @Test
    void drinkingOneOfTwoGivesStrengthAndABottle() {
        player.m_21008_(HAND, new ItemStack(ModRegistry.MEAD.get(), 2));
        use(player, HAND);
        // At 31 ticks both meads are untouched and there is no Strength; the 32nd tick finishes
        // the drink.
        tick(31);
        assertEquals(2, player.m_21120_(HAND).m_41613_());
        assertNull(player.m_21124_(MobEffects.f_19600_));
        tick(1);
        assertEquals(1, player.m_21120_(HAND).m_41613_());
        assertTrue(player.m_21120_(HAND).m_150930_(ModRegistry.MEAD.get()));
        assertEquals(1, bottles());
        // Strength lasts 1200 ticks at amplifier 0.
        assertEquals(1200, player.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(0, player.m_21124_(MobEffects.f_19600_).m_19564_());
    }

    @Test
    void lastDrinkFullInventoryAndCreative() {
        // A lone mead turns the hand into the bottle, which is counted as one inventory bottle.
        assertTrue(drink(1).m_150930_(Items.f_42590_));
        assertEquals(1, bottles());

        // Every empty slot gets 64 of another item, and then the selected slot, which held the
        // first bottle, is emptied for the mead; the next bottle has no room and drops.
        player.m_150109_().items.replaceAll(s -> s.m_41619_() ? new ItemStack(Items.f_42398_, 64) : s);
        player.m_150109_().items.set(player.m_150109_().selected, ItemStack.f_41583_);
        assertEquals(1, drink(2).m_41613_());
        assertEquals(1, dropped());

        // Slot 35 is freed so that a bottle would fit, so the count of 0 shows that creative gives
        // none, rather than that the inventory was full; all three meads stay.
        player.m_150110_().f_35937_ = true;
        player.m_150109_().items.set(35, ItemStack.f_41583_);
        assertEquals(3, drink(3).m_41613_());
        assertEquals(0, bottles());
        assertEquals(1, dropped());
    }
}
