/*
 * Holds a Christmas active flag and last checked day in the level's saved-data storage under NAME;
 * get fetches it through load or the no-argument constructor, and m_7176_ writes it under the keys
 * that load reads.
 */
package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved state so the Christmas period persists across server restarts. */
public class ChristmasData extends SavedData {
    private static final String NAME = "treasure_rainbow_christmas";

    public boolean active;
    public long lastDay = -1;

    public static ChristmasData get(ServerLevel overworld) {
        return overworld.m_8895_().m_164861_(
                ChristmasData::load, ChristmasData::new, NAME);
    }

    public static ChristmasData load(CompoundTag tag) {
        ChristmasData data = new ChristmasData();
        data.active = tag.m_128471_("Active");
        // Without a LastDay key, the day falls back to -1, the same unset value the field starts
        // with.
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
