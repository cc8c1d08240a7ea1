/*
 * Holds the Saint John event's active flag and two day markers as saved data for the Overworld,
 * read through load and written by m_7176_ under fixed tag keys.
 */
package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent state of the Saint John event, kept in the Overworld's data storage.
 */
public class SaintJohnData extends SavedData {
    private static final String NAME = "treasure_rainbow_saint_john";

    public boolean active;
    /**
     * -1 marks no recorded day; load returns -1 whenever a key is missing, so absent data reads as
     * never started.
     */
    public long startDay = -1L;
    public long lastStartedDay = -1L;

    public static SaintJohnData get(ServerLevel overworld) {
        // Looks NAME up in this level's storage, using load for stored data and the no-argument
        // constructor otherwise.
        return overworld.m_8895_().m_164861_(SaintJohnData::load, SaintJohnData::new, NAME);
    }

    public static SaintJohnData load(CompoundTag tag) {
        SaintJohnData data = new SaintJohnData();
        data.active = tag.m_128471_("Active");
        data.startDay = tag.m_128441_("StartDay") ? tag.m_128454_("StartDay") : -1L;
        data.lastStartedDay = tag.m_128441_("LastStartedDay") ? tag.m_128454_("LastStartedDay") : -1L;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Active", active);
        tag.m_128356_("StartDay", startDay);
        tag.m_128356_("LastStartedDay", lastStartedDay);
        return tag;
    }
}
