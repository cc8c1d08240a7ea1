/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package standin;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once per registry; attached DeferredRegisters then fill that registry. */
public class RegisterEvent extends Event {
    public final SimpleRegistry<?> registry;

    public RegisterEvent(SimpleRegistry<?> registry) {
        this.registry = registry;
    }
}
