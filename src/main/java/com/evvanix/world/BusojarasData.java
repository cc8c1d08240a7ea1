/*
 * Persists the mask festival's active flag and last checked day in the level's saved-data storage
 * under NAME; get supplies load and the no-argument constructor, and m_7176_ writes the same two
 * keys that load reads back.
 */
package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved state so the mask festival state persists across server restarts. */
public class BusojarasData extends SavedData {
    private static final String NAME = "treasure_rainbow_busojaras";

    public boolean active;
    /**
     * -1 marks that no day is recorded yet; BusojarasEvent then only records the day and does not
     * roll a start.
     */
    public long lastDay = -1;

    public static BusojarasData get(ServerLevel overworld) {
        return overworld.m_8895_().m_164861_(
                BusojarasData::load, BusojarasData::new, NAME);
    }

    public static BusojarasData load(CompoundTag tag) {
        BusojarasData data = new BusojarasData();
        data.active = tag.m_128471_("Active");
        data.lastDay = tag.m_128441_("LastDay") ? tag.m_128454_("LastDay") : -1L;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Active", active);
        tag.m_128356_("LastDay", lastDay);
        return tag;
    }
}
