/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public abstract class NetworkEvent {
    /** How a received packet arrived: on the server, the player who sent it. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the game thread; everything here runs on it, so it runs now. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The sending player for a packet to the server, else null. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing waits on this flag here: the handler has already run when it is set. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
