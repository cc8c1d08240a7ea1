package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved state of the Valentine event: whether it is running and the last in-game day seen.
 * The driving logic lives in {@link ValentineEvent}.
 */
public class ValentineData extends SavedData
{
    private static final String NAME = "treasure_rainbow_valentine";
    public boolean active;
    public long lastDay = -1;   // no day recorded yet
    public static ValentineData get(ServerLevel overworld)
    {
        // Callers pass the overworld, so one state serves the whole server.
        return overworld.m_8895_().m_164861_(ValentineData::load, ValentineData::new, NAME);
    }

    public static ValentineData load(CompoundTag tag)
    {
        ValentineData d = new ValentineData();
        d.active = tag.m_128471_("Active");
        // A save without LastDay loads as -1, so the tick treats it like a first load and only
        // records the day.
        d.lastDay = tag.m_128441_("LastDay") ? tag.m_128454_("LastDay") : -1;
        return d;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag)
    {
        tag.m_128379_("Active", active);
        tag.m_128356_("LastDay", lastDay);
        return tag;
    }
}
