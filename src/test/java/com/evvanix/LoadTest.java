/*
 * Checks the booted mod against fixed totals: how many blocks, items, block entity types, entity
 * types and effects carry the mod's id, and how many messages the network channel holds. It also
 * checks that seven creatures can be created with working attributes, that the rainbow command and
 * each festival start command succeed, and the creative tab's length and order. Adding or removing
 * a registration means changing these numbers with it.
 */
package com.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.evvanix.net.ModNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

/** The game finds and loads the mod, and every registry event fills what ModRegistry holds. */
class LoadTest extends GameTestBase {

    /**
     * Counts only the entries whose key carries the treasure_rainbow id, the id the mod is
     * declared with, so entries from the game itself never enter the totals.
     */
    private static <V> int ours(IForgeRegistry<V> registry) {
        int n = 0;
        for (V v : registry) {
            if (registry.getKey(v).m_135827_().equals("treasure_rainbow")) n++;
        }
        return n;
    }

    @Test
    void loadsEveryRegistryEntryChannelAndCommand() {
        assertEquals(9, ours(ForgeRegistries.BLOCKS));
        assertEquals(26, ours(ForgeRegistries.ITEMS));
        assertEquals(1, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(10, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(3, ours(ForgeRegistries.MOB_EFFECTS));
        assertEquals(2, ModNetwork.CHANNEL.messageCount());
        // ModEvents gave the 7 creatures their attributes: without them the game cannot make one.
        for (EntityType<? extends LivingEntity> type : List.of(ModRegistry.LEPRECHAUN.get(), ModRegistry.CRAZY_BIRD.get(),
                ModRegistry.ELF.get(), ModRegistry.CUPID.get(), ModRegistry.BUSO.get(), ModRegistry.GUIZER.get(),
                ModRegistry.CAGA_TIO.get())) {
            assertTrue(type.m_20615_(level).m_21233_() > 0, type.toString());
        }
        for (String command : new String[]{"rainbow", "saintpatrick start", "sanjuan start", "christmas start",
                "valentine start", "busojaras start", "uphellyaa start", "cagatio start"}) {
            // A result of 1 is taken as success; the commands run one after another on the same
            // server and player.
            assertEquals(1, server.runCommand(player, command), command);
        }
    }

    @Test
    void creativeTabListsItsItemsInOrder() {
        CreativeModeTab tab = ModRegistry.TAB.get();
        assertNotNull(tab);
        List<Item> shown = new ArrayList<>();
        for (ItemStack stack : tab.displayItems()) shown.add(stack.m_41720_());
        // 26 matches the item count above, so every registered item must appear in the tab: the
        // rainbow gem at index 0, the leprechaun egg at index 6 and the caga tió egg last, at
        // index 25.
        assertEquals(26, shown.size());
        assertEquals(ModRegistry.RAINBOW_GEM.get(), shown.get(0));
        assertEquals(ModRegistry.LEPRECHAUN_SPAWN_EGG.get(), shown.get(6));
        assertEquals(ModRegistry.CAGA_TIO_SPAWN_EGG.get(), shown.get(25));
    }
}
