/*
 * Reads each rainbow chest loot table straight from its classpath JSON and records every entry's
 * item name and largest count. It then places a rainbow chest, sets the table with seed 1 and
 * opens the chest as the player. Every filled slot is checked against those limits, and the number
 * of stacks against the pool's minimum rolls. The block is removed after each table, so the next
 * table starts with a fresh block entity.
 */
package com.evvanix.resources;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlockEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** A rainbow chest opened for the first time holds items drawn from its loot table. */
class ChestLootTest extends GameTestBase {

    private static JsonObject json(ResourceLocation table) throws Exception {
        // The resource path is built from the namespace and path: for example, namespace x and
        // path chests/y give data/x/loot_tables/chests/y.json. Only the first pool is returned.
        String path = "data/" + table.m_135827_() + "/loot_tables/" + table.m_135815_() + ".json";
        var in = ChestLootTest.class.getClassLoader().getResourceAsStream(path);
        // A missing file fails here, with its path as the message.
        assertNotNull(in, path);
        try (var r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("pools").get(0).getAsJsonObject();
        }
    }

    @Test
    void firstOpeningFillsFromEitherTable() throws Exception {
        BlockPos pos = new BlockPos(2, 64, 2);
        for (ResourceLocation table : new ResourceLocation[]{ModRegistry.TREASURE_LOOT, ModRegistry.LEPRECHAUN_LOOT}) {
            JsonObject pool = json(table);
            // Each entry's item and largest count.
            Map<String, Integer> max = new HashMap<>();
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                JsonObject o = e.getAsJsonObject();
                // Only the first function of an entry is read, and its count must be an object
                // with a max; an entry with no functions is allowed at most 1.
                int n = o.has("functions") ? o.getAsJsonArray("functions").get(0).getAsJsonObject().getAsJsonObject("count").get("max").getAsInt() : 1;
                // The map is keyed by item name, so when a name repeats, the last entry's maximum
                // wins.
                max.put(o.get("name").getAsString(), n);
            }
            // The pool's rolls must be a range object with a min field.
            int minRolls = pool.getAsJsonObject("rolls").get("min").getAsInt();
            level.m_7731_(pos, ModRegistry.RAINBOW_CHEST.get().m_49966_(), 3);
            RainbowChestBlockEntity chest = (RainbowChestBlockEntity) level.m_7702_(pos);
            // Seed 1 makes the fill repeatable for each table.
            chest.m_59626_(table, 1L);
            // The block's use method is called directly with a hit on the top face at the block's
            // centre.
            ModRegistry.RAINBOW_CHEST.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            int stacks = 0;
            // All 27 slots are walked and empty ones skipped; every other stack must name a listed
            // item at no more than that item's max.
            for (int i = 0; i < 27; i++) {
                ItemStack s = chest.m_8020_(i);
                if (s.m_41619_()) continue;
                stacks++;
                String id = ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString();
                assertTrue(max.containsKey(id) && s.m_41613_() <= max.get(id), table + " gave " + s);
            }
            // Only a lower bound is set on the number of filled stacks.
            assertTrue(stacks >= minRolls, table + " gave " + stacks + " stacks");
            // The chest is removed so the next table gets a new block and block entity.
            level.m_7471_(pos, false);
        }
    }
}
