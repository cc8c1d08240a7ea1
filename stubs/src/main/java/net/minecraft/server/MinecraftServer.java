/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.server;

import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/** A server with one overworld kept in a world folder, its players (in <worldDir>/playerdata), commands and tick counter. */
public class MinecraftServer {
    private final Path worldDir;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private int tickCount;

    /** Starts a server on the folder; its saved world comes back, saved data is read as the mod asks for it. */
    public MinecraftServer(Path worldDir) {
        ServerLifecycleHooks.setCurrentServer(this);
        this.worldDir = worldDir;
        overworld = new ServerLevel(this, Level.f_46428_, worldDir);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        overworld.load();
    }

    /** The overworld. */
    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** Ticks run so far. */
    public int m_129921_() {
        return tickCount;
    }

    /** One game tick: ServerTickEvent START, the overworld's tick, ServerTickEvent END. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tickLevel();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        tickCount++;
    }

    /** Writes the world's saved data, the level and each player and stops; getCurrentServer() no longer returns this server. */
    public void stop() {
        overworld.m_8895_().save();
        overworld.save();
        for (ServerPlayer player : playerList.m_11314_()) {
            NbtIo.write(player.m_20240_(new CompoundTag()), playerFile(player.name));
        }
        if (ServerLifecycleHooks.getCurrentServer() == this) ServerLifecycleHooks.setCurrentServer(null);
    }

    /** A player joins the overworld with the permission level: as saved under that name, else new at the position. */
    public ServerPlayer addPlayer(String name, double x, double y, double z, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        player.m_6034_(x, y, z);
        CompoundTag saved = NbtIo.read(playerFile(name));
        if (saved != null) player.m_20258_(saved);
        player.permissionLevel = permissionLevel;
        playerList.m_11314_().add(player);
        overworld.addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private Path playerFile(String name) {
        return worldDir.resolve("playerdata").resolve(name + ".dat");
    }

    /** Runs a command (without the slash) as the player; a failure is replied to the player and gives 0. */
    public int runCommand(ServerPlayer player, String command) {
        try {
            return commands.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.chatLog.add(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
