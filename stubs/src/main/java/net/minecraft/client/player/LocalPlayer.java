/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** The player at this client; as in single player it has its server player's entity id. */
public class LocalPlayer extends AbstractClientPlayer {
    private final int serverId;

    public LocalPlayer(ClientLevel level, String name, int serverId) {
        super(level, name);
        this.serverId = serverId;
    }

    @Override
    public int m_19879_() {
        return serverId;
    }
}
