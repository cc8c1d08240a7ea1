/*
 * A 27-slot loot container that can hold a pending loot table plus a one-shot flag for extra
 * modded loot. When the table is unpacked, a set flag adds LegendaryLoot valuables and modded
 * items into empty slots. Any unpack that used up a table reports the claim to RainbowSpawner. The
 * flag is saved with the items. hasUnclaimedLoot and discardLoot read and clear the pending table.
 * After a discard, a later unpack neither adds modded loot nor reports a claim.
 */
package com.evvanix.block;

import com.evvanix.ModRegistry;
import com.evvanix.loot.LegendaryLoot;
import com.evvanix.world.RainbowSpawner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RainbowChestBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * The list holds 27 slots to match the container size and the three-row chest menu; load
     * rebuilds it at that size.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    /** True while extra modded loot is still to be added when the loot table is unpacked. */
    private boolean modLoot;

    public RainbowChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistry.RAINBOW_CHEST_BE.get(), pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Items are written only when no loot table was saved, since a pending table means the
        // slots are not filled yet.
        if (!m_59634_(nbt)) {
            ContainerHelper.m_18973_(nbt, items);
        }
        // ModLoot is always written, so the one-shot flag survives saves before the chest is
        // unpacked.
        nbt.m_128379_("ModLoot", modLoot);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A new empty list drops earlier contents, so any slot missing from the tag loads as
        // empty.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        if (!m_59631_(nbt)) {
            ContainerHelper.m_18980_(nbt, items);
        }
        modLoot = nbt.m_128471_("ModLoot");
    }

    /** Marks whether extra modded loot is added when this chest's loot is unpacked. */
    public void setModLoot(boolean modLoot) {
        this.modLoot = modLoot;
        // This marks the entity changed so the new flag gets saved.
        m_6596_();
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        items = stacks;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.treasure_rainbow.rainbow_chest");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    /** Whether this chest still holds unclaimed loot (its loot table is still set). */
    public boolean hasUnclaimedLoot() {
        return f_59605_ != null;
    }

    /** Discards the pending loot table. */
    public void discardLoot() {
        f_59605_ = null;
        m_6596_();
    }

    @Override
    public void m_59640_(@Nullable Player player) {
        // The state is captured before super because unpacking clears the table, so reading it
        // afterwards would always give null.
        boolean hadLoot = f_59605_ != null;
        super.m_59640_(player);
        if (hadLoot && f_58857_ instanceof ServerLevel serverLevel) {
            // The flag is cleared before the loot is added, so the extra loot comes only once even
            // if unpack runs again.
            if (modLoot) {
                modLoot = false;
                addModLoot(serverLevel.f_46441_);
            }
            // This reports each claim after the table is used up, whether or not modded loot was
            // added.
            RainbowSpawner.onTreasureClaimed(serverLevel, f_58858_);
        }
    }

    /**
     * Puts 3-5 valuable items and then 4-6 modded legendaries into randomly chosen empty slots,
     * as far as empty slots last.
     */
    private void addModLoot(RandomSource random) {
        List<Integer> empty = new ArrayList<>();
        // Empty slots are gathered after the table has filled the chest, so the extra items never
        // overwrite table loot.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                empty.add(i);
            }
        }
        // The shuffle uses a java.util.Random seeded from the level's random, so the slot choice
        // follows that source.
        Collections.shuffle(empty, new Random(random.m_188505_()));
        int valuable = 3 + random.m_188503_(3);
        int modded = 4 + random.m_188503_(3);
        int next = 0;
        // The loop stops when slots run out. With 4 empty slots, 3 valuables and 5 modded, it
        // places 3 valuables and 1 modded item. An empty stack uses no slot but still counts
        // toward the total.
        for (int i = 0; i < valuable + modded && next < empty.size(); i++) {
            ItemStack stack = i < valuable ? LegendaryLoot.randomValuable(random) : LegendaryLoot.randomModded(random);
            if (!stack.m_41619_()) {
                items.set(empty.get(next++), stack);
            }
        }
        m_6596_();
    }
}
