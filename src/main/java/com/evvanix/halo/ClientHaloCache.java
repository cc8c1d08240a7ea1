/*
 * Keeps a client-side map from entity id to that entity's last reported halo stack; storing an
 * empty stack deletes the entry, and unknown ids read back as the empty stack.
 */
package com.evvanix.halo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public final class ClientHaloCache {
    private ClientHaloCache() {}

    private static final Map<Integer, ItemStack> HALOS = new HashMap<>();

    public static void set(int entityId, ItemStack stack) {
        if (stack.m_41619_()) {
            HALOS.remove(entityId);
        } else {
            HALOS.put(entityId, stack);
        }
    }

    public static ItemStack get(int entityId) {
        return HALOS.getOrDefault(entityId, ItemStack.f_41583_);
    }
}
