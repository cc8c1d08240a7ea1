/*
 * Sorts the registered items into two lists. One holds items judged valuable by rarity, tags, tool
 * tier or armor value; the other holds items whose namespace is neither minecraft nor
 * treasure_rainbow. The first call to randomValuable or randomModded builds both lists under a
 * lock, so items registered later are not seen. Every later call only picks an item and a stack
 * size from the finished list.
 */
package com.evvanix.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pools built lazily from the item registry: valuable items from every loaded
 * namespace, and all items from other mods.
 */
public final class LegendaryLoot {
    private LegendaryLoot() {}

    /**
     * Paths are matched only in the minecraft namespace, so another mod's item with one of these
     * paths is still used.
     */
    private static final Set<String> BLACKLIST = Set.of(
            "command_block", "chain_command_block", "repeating_command_block", "command_block_minecart",
            "structure_block", "structure_void", "jigsaw", "barrier", "light", "debug_stick",
            "knowledge_book", "bedrock", "spawner", "reinforced_deepslate",
            "petrified_oak_slab", "budding_amethyst");

    private static List<Item> valuable;
    private static List<Item> modded;

    /**
     * Synchronized so that concurrent first calls build the lists only once; the null check
     * returns early on every later call.
     */
    private static synchronized void init() {
        if (valuable != null) return;
        List<Item> val = new ArrayList<>();
        List<Item> mod = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            try {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                // Entries without a registry key are skipped, and so is Items.f_41852_.
                if (id == null || item == Items.f_41852_) continue;
                String ns = id.m_135827_();
                if (ns.equals("minecraft") && BLACKLIST.contains(id.m_135815_())) continue;

                // A default stack is made so that rarity and tag checks can be read from it.
                ItemStack stack = new ItemStack(item);
                if (isValuable(item, stack, ns)) val.add(item);
                // An item can land in both lists, since this check ignores value.
                if (!ns.equals("minecraft") && !ns.equals("treasure_rainbow")) mod.add(item);
            } catch (Throwable ignored) {
                // a bad item shouldn't break the whole pool
            }
        }
        // valuable is the init guard, so it is set last
        modded = mod;
        valuable = val;
    }

    private static boolean isValuable(Item item, ItemStack stack, String ns) {
        // Checks run in order and the first match returns true: rarity RARE or EPIC, the gem or
        // netherite-ingot tags, any ingot tag outside minecraft, a TieredItem whose
        // m_43314_().m_6604_() is at least 3, or an ArmorItem whose m_40401_().m_6651_() is at
        // least 2.0F.
        Rarity r = stack.m_41791_();
        if (r == Rarity.RARE || r == Rarity.EPIC) return true;
        if (stack.m_204117_(Tags.Items.GEMS) || stack.m_204117_(Tags.Items.INGOTS_NETHERITE)) return true;
        // ingots from other mods
        if (!ns.equals("minecraft") && stack.m_204117_(Tags.Items.INGOTS)) return true;
        if (item instanceof TieredItem t && t.m_43314_().m_6604_() >= 3) return true;
        if (item instanceof ArmorItem a && a.m_40401_().m_6651_() >= 2.0F) return true;
        return false;
    }

    /** A random valuable item from any namespace, vanilla included. */
    public static ItemStack randomValuable(RandomSource r) {
        init();
        return pick(valuable, r);
    }

    /** A random item from another mod (never vanilla or this mod). */
    public static ItemStack randomModded(RandomSource r) {
        init();
        return pick(modded, r);
    }

    private static ItemStack pick(List<Item> pool, RandomSource r) {
        // A null or empty pool yields ItemStack.f_41583_, which callers then pass through their
        // m_41619_ check.
        if (pool == null || pool.isEmpty()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(pool.get(r.m_188503_(pool.size())));
        int max = stack.m_41741_();
        // Stackable items for which m_41763_ is false get 1 plus a draw bounded by min(max, 6):
        // for a max of 64 the bound is 6, and for a max of 4 it is 4. Other items keep the count
        // the constructor gave them.
        if (max > 1 && !stack.m_41763_()) {
            stack.m_41764_(1 + r.m_188503_(Math.min(max, 6)));
        }
        return stack;
    }
}
