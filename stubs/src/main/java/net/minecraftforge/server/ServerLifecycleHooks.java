/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer current;

    /** The last started server that has not stopped, or null. */
    public static MinecraftServer getCurrentServer() {
        return current;
    }

    /** Called by the server when it starts (itself) and stops (null). */
    public static void setCurrentServer(MinecraftServer server) {
        current = server;
    }
}
