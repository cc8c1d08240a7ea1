/*
 * Stores a player's worn halo as a serialized item compound under KEY in the player's persistent
 * data. Each read rebuilds a fresh stack from that compound. Each write through set is followed by
 * a network sync, so clients see the change.
 */
package com.evvanix.halo;

import com.evvanix.item.AngelHaloItem;
import com.evvanix.net.ModNetwork;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class HaloData {
    private HaloData() {}

    public static final String KEY = "treasure_rainbow_halo";

    public static ItemStack get(Player player) {
        CompoundTag tag = player.getPersistentData();
        if (tag.m_128441_(KEY)) {
            return ItemStack.m_41712_(tag.m_128469_(KEY));
        }
        return ItemStack.f_41583_;
    }

    public static boolean has(Player player) {
        // Any stack whose item is not an AngelHaloItem, including the empty stack, counts as no
        // halo.
        return get(player).m_41720_() instanceof AngelHaloItem;
    }

    public static void set(ServerPlayer player, ItemStack stack) {
        if (stack.m_41619_()) {
            player.getPersistentData().m_128473_(KEY);
        } else {
            player.getPersistentData().m_128365_(KEY, stack.m_41739_(new CompoundTag()));
        }
        ModNetwork.syncHalo(player);
    }
}
