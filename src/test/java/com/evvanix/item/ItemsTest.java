/*
 * Drives each mod item through the player's main hand and the game's use path, then checks stacks,
 * head slots, effects, cooldowns, bottles and the St Patrick's shield. The hold helper puts a
 * fresh stack of the given size in the hand and returns it, so a test can later compare that very
 * object. The tooltip helper builds an item's tooltip lines with no level. Drinks and foods finish
 * after use plus 32 ticks. Creative mode or a full inventory changes what is consumed and where a
 * bottle goes.
 */
package com.evvanix.item;

import static com.evvanix.ModRegistry.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.evvanix.GameTestBase;
import com.evvanix.halo.HaloData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** One test per item, then the rules they rest on: the items used, drunk and eaten as the game does it. */
class ItemsTest extends GameTestBase {

    private ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(MAIN_HAND, stack);
        return stack;
    }

    private static List<Component> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Null is passed for the level and the flag, so every tooltip must build without either.
        item.m_7373_(new ItemStack(item), null, lines, null);
        return lines;
    }

    @Test
    void rainbowGemGivesSevenEffectsAndIsUsedUp() {
        hold(RAINBOW_GEM.get(), 3);
        use(player, MAIN_HAND);
        // The level records each sound and particle, so one use gives exactly two sounds and forty
        // particles.
        assertEquals(2, level.sounds.size());
        assertEquals(40, level.particles.size());
        // Each of seven effects lasts 3600 ticks, and the size check then shows that no other
        // effect is present.
        for (MobEffect e : new MobEffect[]{MobEffects.f_19600_, MobEffects.f_19607_, MobEffects.f_19621_,
                MobEffects.f_19605_, MobEffects.f_19593_, MobEffects.f_19611_, MobEffects.f_19606_}) {
            assertEquals(3600, player.m_21124_(e).m_19557_(), e.toString());
        }
        assertEquals(7, player.m_21220_().size());
        // One use takes a single gem from three; the cooldown still holds after 19 ticks and is
        // gone after 20, so it lasts exactly 20 ticks.
        assertEquals(2, player.m_21120_(MAIN_HAND).m_41613_());
        assertTrue(player.m_36335_().m_41519_(RAINBOW_GEM.get()));
        tick(19);
        assertTrue(player.m_36335_().m_41519_(RAINBOW_GEM.get()));
        tick(1);
        assertFalse(player.m_36335_().m_41519_(RAINBOW_GEM.get()));
        // The gem's per-stack check answers true, and its tooltip has two lines.
        assertTrue(RAINBOW_GEM.get().m_5812_(new ItemStack(RAINBOW_GEM.get())));
        assertEquals(2, tooltip(RAINBOW_GEM.get()).size());
    }

    @Test
    void angelHaloIsWornAsOneItem() {
        // Using a stack of two wears a single halo and leaves one in hand, so wearing splits off
        // exactly one.
        hold(ANGEL_HALO.get(), 2);
        use(player, MAIN_HAND);
        assertEquals(1, HaloData.get(player).m_41613_());
        assertTrue(HaloData.has(player));
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
        // The chat line is matched exactly, and the halo's tooltip has five lines.
        assertTrue(said(player).contains("The angel halo rests above your head."));
        assertEquals(5, tooltip(ANGEL_HALO.get()).size());
    }

    @Test
    void headItemsGoOnAnEmptyHead() {
        for (Item hat : new Item[]{BARRETINA.get(), BUSHO_MASK.get(), GUIZER_HELMET.get()}) {
            // The head slot is emptied before each hat, so the hat from the previous pass does not
            // block the next one.
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            hold(hat, 2);
            use(player, MAIN_HAND);
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            assertSame(hat, head.m_41720_());
            assertEquals(1, head.m_41613_());
            assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
            assertFalse(tooltip(hat).isEmpty());
        }
    }

    @Test
    void wornHaloOrHatRefusesAnotherUse() {
        hold(ANGEL_HALO.get(), 1);
        use(player, MAIN_HAND);
        // A second halo used while one is worn is refused: the identical stack stays in hand with
        // its count untouched.
        ItemStack second = hold(ANGEL_HALO.get(), 1);
        use(player, MAIN_HAND);
        assertEquals(1, second.m_41613_());
        assertSame(second, player.m_21120_(MAIN_HAND));
        for (Item hat : new Item[]{BARRETINA.get(), BUSHO_MASK.get(), GUIZER_HELMET.get()}) {
            // A different item already on the head must stay there as the same object, and the
            // held hat keeps its count.
            ItemStack worn = new ItemStack(Items.f_42398_);
            player.m_8061_(EquipmentSlot.HEAD, worn);
            ItemStack held = hold(hat, 1);
            use(player, MAIN_HAND);
            assertSame(worn, player.m_6844_(EquipmentSlot.HEAD));
            assertEquals(1, held.m_41613_());
        }
    }

    @Test
    void creativePlayerKeepsTheStack() {
        // With the ability flag set, each item is used and ticked 32 so that drinks finish; the
        // identical stack of one must still be in hand.
        player.m_150110_().f_35937_ = true;
        for (Item item : new Item[]{RAINBOW_GEM.get(), ANGEL_HALO.get(), BARRETINA.get(), SAN_JUAN_WATER.get()}) {
            ItemStack stack = hold(item, 1);
            use(player, MAIN_HAND);
            tick(32);
            assertSame(stack, player.m_21120_(MAIN_HAND), item.toString());
            assertEquals(1, stack.m_41613_(), item.toString());
        }
        // The uses still took effect: the halo is worn and the hat is on the head, yet the water
        // added no glass bottle to the inventory.
        assertTrue(HaloData.has(player));
        assertSame(BARRETINA.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(player.m_150109_().items.stream().noneMatch(s -> s.m_41720_() == Items.f_42590_));
    }

    @Test
    void sanJuanWaterPurifiesHealsAndLeavesBottles() {
        // Two effects of 400 ticks and burning are set up before drinking, so the purifying can be
        // seen.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 400, 0));
        player.m_20254_(5);
        hold(SAN_JUAN_WATER.get(), 2);
        use(player, MAIN_HAND);
        // Nothing has changed at 31 ticks; health is then set to 10 so that the heal at tick 32
        // can be measured.
        tick(31);
        assertTrue(player.m_21023_(MobEffects.f_19614_) && player.m_6060_());
        player.m_21153_(10);
        tick(1);
        // The drink removes one effect but keeps Luck, puts out the fire and gives 200 ticks of an
        // effect at amplifier 1; health goes from 10 to 16.
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19621_));
        assertFalse(player.m_6060_());
        MobEffectInstance regen = player.m_21124_(MobEffects.f_19605_);
        assertEquals(1, regen.m_19564_());
        assertEquals(200, regen.m_19557_());
        assertEquals(16, player.m_21223_());
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_41720_() == Items.f_42590_));
        // Drinking the last one turns the hand itself into the bottle.
        use(player, MAIN_HAND);
        tick(32);
        assertSame(Items.f_42590_, player.m_21120_(MAIN_HAND).m_41720_());
    }

    @Test
    void bottleIsDroppedWhenTheInventoryIsFull() {
        // Slots 1 to 35 are filled with stacks of 64, so the bottle from drinking one of two
        // cannot fit and must appear as an item entity in the level.
        for (int i = 1; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(Items.f_42398_, 64));
        hold(SAN_JUAN_WATER.get(), 2);
        use(player, MAIN_HAND);
        tick(32);
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.f_42590_));
    }

    @Test
    void eatingDuringSaintPatricksDayRefillsTheShield() {
        // The command returns 1, and after 20 ticks the shield reads 10; cut to 2, it is refilled
        // to 10 by eating one coca, which leaves one of two in hand.
        assertEquals(1, server.runCommand(player, "saintpatrick start"));
        tick(20);
        assertEquals(10, player.m_6103_());
        player.m_7911_(2);
        hold(COCA_DE_SAN_JUAN.get(), 2);
        use(player, MAIN_HAND);
        tick(32);
        assertEquals(10, player.m_6103_());
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
    }

    @Test
    void shieldRefillNeedsTheFiestaAndFood() {
        // Eating the single torro outside the fiesta empties the hand and leaves the shield at 0.
        hold(TORRO.get(), 1);
        use(player, MAIN_HAND);
        tick(32);
        assertTrue(player.m_21120_(MAIN_HAND).m_41619_());
        assertEquals(0, player.m_6103_());
        server.runCommand(player, "saintpatrick start");
        tick(20);
        player.m_7911_(2);
        // During the fiesta, drinking water instead of eating leaves the shield at 2, so a drink
        // does not count as food for the refill.
        hold(SAN_JUAN_WATER.get(), 1);
        use(player, MAIN_HAND);
        tick(32);
        assertEquals(2, player.m_6103_());
    }
}
