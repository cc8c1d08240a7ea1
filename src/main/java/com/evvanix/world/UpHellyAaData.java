package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Estado persistente de la noche de Up Helly Aa, guardado en el overworld.
 */
public class UpHellyAaData extends SavedData {

    /**
     * The saved data is stored under this name. Changing it loses the stored state.
     */
    private static final String NAME = "treasure_rainbow_up_helly_aa";

    /**
     * A missing Active key loads as false.
     */
    public boolean active;
    /** Día absoluto (overworld) en que arrancó la noche; -1 = sin noche todavía. */
    public long startDay = -1L;
    /** Último día absoluto en que se arrancó la noche; -1 = ninguno. */
    public long lastStartedDay = -1L;

    public static UpHellyAaData get(ServerLevel overworld) {
        return overworld.m_8895_()
                .m_164861_(UpHellyAaData::load, UpHellyAaData::new, NAME);
    }

    public static UpHellyAaData load(CompoundTag tag) {
        UpHellyAaData data = new UpHellyAaData();
        data.active = tag.m_128471_("Active");
        // Missing day keys load as -1, which means no night yet.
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
