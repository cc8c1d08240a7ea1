/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Boots the mod (client and server in one process), starts a server on a world folder (argument,
 * default run/world) with the operator "Player" (a new world at day time 1000 without rain), then reads lines: "/command", "tick N", or an
 * empty line (or the end) to save and quit. Prints each message the players get.
 */
public final class Launcher {
    /** How many entries of each message list (by identity) were printed already. */
    private static final Map<List<?>, Integer> printed = new IdentityHashMap<>();

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        String modId = Boot.boot(true);
        System.out.printf("Loaded mod %s: %d blocks, %d items, %d entity types, %d effects%n", modId,
                count(ForgeRegistries.BLOCKS, modId), count(ForgeRegistries.ITEMS, modId),
                count(ForgeRegistries.ENTITY_TYPES, modId), count(ForgeRegistries.MOB_EFFECTS, modId));
        Path worldDir = Path.of(args.length > 0 ? args[0] : "run/world");
        boolean newWorld = !Files.exists(worldDir.resolve("level.dat"));
        MinecraftServer server = new MinecraftServer(worldDir);
        if (newWorld) {
            ServerLevel overworld = server.m_129783_();
            overworld.setDayTime(1000);
            overworld.setRaining(false);
        }
        server.addPlayer("Player", 0.5, 64, 0.5, 2);
        print(server);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.isBlank(); line = in.readLine()) {
            line = line.trim();
            if (line.startsWith("/")) {
                server.runCommand(server.m_6846_().m_11314_().get(0), line.substring(1));
            } else if (line.matches("tick \\d+")) {
                for (int n = Integer.parseInt(line.substring(5)); n > 0; n--) server.runTick();
            } else {
                System.out.println("Use /command, tick N, or an empty line to save and quit.");
            }
            print(server);
        }
        server.stop();
        System.out.println("Saved.");
    }

    private static <V> int count(IForgeRegistry<V> registry, String modId) {
        int n = 0;
        for (V v : registry) {
            if (registry.getKey(v).m_135827_().equals(modId)) n++;
        }
        return n;
    }

    /** Prints every player's new chat and action bar messages and title and subtitle packets. */
    private static void print(MinecraftServer server) {
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            for (Component c : fresh(p.chatLog)) System.out.println(p.name + ": " + c.getString());
            for (Component c : fresh(p.actionBarLog)) System.out.println(p.name + " [action bar]: " + c.getString());
            for (Object packet : fresh(p.f_8906_.sent)) {
                if (packet instanceof ClientboundSetTitleTextPacket t) System.out.println(p.name + " [title]: " + t.text.getString());
                if (packet instanceof ClientboundSetSubtitleTextPacket t) System.out.println(p.name + " [subtitle]: " + t.text.getString());
            }
        }
    }

    private static <T> List<T> fresh(List<T> list) {
        int from = printed.getOrDefault(list, 0);
        printed.put(list, list.size());
        return List.copyOf(list.subList(Math.min(from, list.size()), list.size()));
    }
}
