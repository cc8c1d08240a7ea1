/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the overworld: client side, flat, recording particles and sounds. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(Level.f_46428_, true);
    }
}
