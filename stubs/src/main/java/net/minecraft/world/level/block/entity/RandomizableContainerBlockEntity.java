/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.block.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A container whose contents may still be a loot table: the table is rolled into it the first
 * time it is opened or its items are read on the server.
 */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    public void m_59626_(ResourceLocation table, long seed) {
        f_59605_ = table;
        f_59606_ = seed;
    }

    /** Writes the pending loot table, if any, and says whether it did. */
    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) {
            return false;
        }
        tag.m_128359_("LootTable", f_59605_.toString());
        // The seed is written even when it is 0, while the game leaves it out then.
        tag.m_128356_("LootTableSeed", f_59606_);
        return true;
    }

    /** Reads a pending loot table, if the tag has one, and says whether it did. */
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128441_("LootTable")) {
            return false;
        }
        f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
        f_59606_ = tag.m_128454_("LootTableSeed");
        return true;
    }

    /** On the server, rolls the pending loot table (once) into random empty slots. */
    public void m_59640_(@Nullable Player player) {
        // Unlike the game, this stub ignores the player: no loot trigger fires and luck is not
        // applied.
        if (f_59605_ == null || f_58857_ == null || f_58857_.f_46443_) {
            return;
        }
        ResourceLocation table = f_59605_;
        f_59605_ = null;
        Random random = f_59606_ == 0 ? new Random() : new Random(f_59606_);
        NonNullList<ItemStack> items = m_7086_();
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                empty.add(i);
            }
        }
        Collections.shuffle(empty, random);
        // Each rolled stack goes whole into one slot, and stacks beyond the free slots are dropped
        // silently; the game splits stacks over spare slots instead.
        for (ItemStack stack : roll(table, random)) {
            if (empty.isEmpty()) {
                break;
            }
            items.set(empty.remove(empty.size() - 1), stack);
        }
        m_6596_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        m_59640_(player);
        return super.m_7208_(id, inventory, player);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        m_59640_(null);
        return m_7086_().get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_59640_(null);
        // Unlike the game, the stack is not clamped to the container's maximum stack size here.
        m_7086_().set(slot, stack);
        m_6596_();
    }

    /**
     * Rolls data/<namespace>/loot_tables/<path>.json from the class path: each pool rolls its
     * "rolls" times over its weighted entries; item entries give their item, counted by
     * set_count. A missing table gives nothing.
     */
    private static List<ItemStack> roll(ResourceLocation table, Random random) {
        List<ItemStack> out = new ArrayList<>();
        String path = "data/" + table.m_135827_() + "/loot_tables/" + table.m_135815_() + ".json";
        try (InputStream in = RandomizableContainerBlockEntity.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return out;
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement p : root.getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                JsonArray entries = pool.getAsJsonArray("entries");
                int total = 0;
                for (JsonElement e : entries) {
                    total += weight(e.getAsJsonObject());
                }
                // Only rolls and weights count here; conditions, bonus_rolls and quality are
                // ignored, unlike the game's loot tables.
                for (int r = number(pool.get("rolls"), random); r > 0 && total > 0; r--) {
                    int pick = random.nextInt(total);
                    for (JsonElement e : entries) {
                        JsonObject entry = e.getAsJsonObject();
                        pick -= weight(entry);
                        if (pick < 0) {
                            ItemStack stack = itemOf(entry, random);
                            if (!stack.m_41619_()) {
                                out.add(stack);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static ItemStack itemOf(JsonObject entry, Random random) {
        // Tag, group and nested-table entries yield nothing in this stub, while the game expands
        // them.
        if (!entry.has("type") || !entry.get("type").getAsString().endsWith("item")) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
        if (item == null || item == Items.f_41852_) {
            return ItemStack.f_41583_;
        }
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                if (function.get("function").getAsString().endsWith("set_count")) {
                    count = number(function.get("count"), random);
                }
            }
        }
        return count > 0 ? new ItemStack(item, count) : ItemStack.f_41583_;
    }

    /** A number: a constant or {"min", "max"} (uniform, inclusive). */
    private static int number(JsonElement json, Random random) {
        if (json.isJsonPrimitive()) {
            return Math.round(json.getAsFloat());
        }
        JsonObject o = json.getAsJsonObject();
        int min = (int) Math.floor(o.get("min").getAsFloat());
        int max = (int) Math.floor(o.get("max").getAsFloat());
        return min + random.nextInt(Math.max(1, max - min + 1));
    }
}
