package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Estado persistente de la fiesta de San Patricio, guardado en el overworld. El escudo
 * se da una vez por jugador y por inicio ({@code eventId}); cada inicio nuevo lo vuelve
 * a dar.
 */
public class SaintPatrickData extends SavedData {

    /**
     * The saved data is stored under this name. Changing it starts again from a blank state.
     */
    private static final String NAME = "treasure_rainbow_saint_patrick";

    /** Día del overworld ya procesado; -1 = recién cargado (el primer chequeo solo siembra). */
    public long lastDay = -1;
    /** ¿Está activa la fiesta? */
    public boolean active;
    /** Sube en cada inicio: sella el escudo entregado a cada jugador. */
    public int eventId;

    public static SaintPatrickData get(ServerLevel overworld) {
        return overworld.m_8895_().m_164861_(SaintPatrickData::load, SaintPatrickData::new, NAME);
    }

    public static SaintPatrickData load(CompoundTag tag) {
        SaintPatrickData data = new SaintPatrickData();
        // A missing LastDay loads as -1, so the first check only seeds it.
        data.lastDay = tag.m_128441_("LastDay") ? tag.m_128454_("LastDay") : -1L;
        data.active = tag.m_128471_("Active");
        // A missing EventId reads as 0. Any start raises it to at least 1.
        data.eventId = tag.m_128451_("EventId");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("LastDay", lastDay);
        tag.m_128379_("Active", active);
        tag.m_128405_("EventId", eventId);
        return tag;
    }
}
