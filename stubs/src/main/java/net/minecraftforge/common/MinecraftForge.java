/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus: ticks, players, living entities, commands. */
    public static final IEventBus EVENT_BUS = new standin.EventBus();
}
