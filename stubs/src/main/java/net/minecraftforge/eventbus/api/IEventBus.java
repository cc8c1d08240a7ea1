/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers every static {@link SubscribeEvent} method of the class, by its parameter type. */
    void register(Class<?> subscriber);

    /** Adds a listener for events of the type (and its subtypes). */
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Runs the listeners whose type the event is an instance of; true when it ends cancelled. */
    boolean post(Event event);
}
