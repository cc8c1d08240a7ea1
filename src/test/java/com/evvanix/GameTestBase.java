package com.evvanix;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Boot;

/**
 * Does the game's part for the tests, as the launcher does: boots the mod once (client and server
 * in one process), then gives each test a fresh server on its own world folder with one operator
 * standing at 0.5, 64, 0.5 at day time 1000 without rain.
 */
public abstract class GameTestBase {
    @TempDir
    protected Path dir;
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void startServer() {
        Boot.boot(true);
        server = new MinecraftServer(dir.resolve("world"));
        level = server.m_129783_();
        level.setDayTime(1000);
        level.setRaining(false);
        player = server.addPlayer("Player", 0.5, 64, 0.5, 2);
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /** Stops the server (the world is saved) and starts a new one on the same folder; the player joins again. */
    protected void restart() {
        server.stop();
        server = new MinecraftServer(dir.resolve("world"));
        level = server.m_129783_();
        player = server.addPlayer("Player", 0.5, 64, 0.5, 2);
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.runTick();
        }
    }

    /** Right-click with the item in the hand, as the game does: the hand takes the result. */
    protected ItemStack use(Player user, InteractionHand hand) {
        ItemStack result = user.m_21120_(hand).m_41720_().m_7203_(user.m_9236_(), user, hand).m_19095_();
        user.m_21008_(hand, result);
        return result;
    }

    /** Every message (chat and action bar) the player got, as text. */
    protected static String said(Player p) {
        StringBuilder text = new StringBuilder();
        for (Component c : p.chatLog) text.append(c.getString()).append('\n');
        for (Component c : p.actionBarLog) text.append(c.getString()).append('\n');
        return text.toString();
    }
}
