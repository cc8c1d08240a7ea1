/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A server-side level with its saved data in <worldDir>/data, its time and weather in
 * <worldDir>/level.dat, its set blocks in <worldDir>/blocks.dat and its entities in <worldDir>/entities.dat.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Path worldDir;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path worldDir) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(worldDir.resolve("data"));
        this.worldDir = worldDir;
    }

    /** Writes the time and weather, the set blocks and every live entity of a registered type (players aside). */
    public void save() {
        CompoundTag time = new CompoundTag();
        time.m_128356_("Time", gameTime);
        time.m_128356_("DayTime", dayTime);
        time.m_128379_("Raining", raining);
        NbtIo.write(time, worldDir.resolve("level.dat"));
        NbtIo.write(saveBlocks(), worldDir.resolve("blocks.dat"));
        ListTag list = new ListTag();
        for (Entity e : entities) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            if (id != null && !e.m_213877_() && !(e instanceof Player)) {
                CompoundTag tag = e.m_20240_(new CompoundTag());
                tag.m_128359_("id", id.toString());
                list.add(tag);
            }
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("Entities", list);
        NbtIo.write(root, worldDir.resolve("entities.dat"));
    }

    /**
     * Reads back what save wrote, where the folder holds it: the time and weather, the blocks, then
     * the entities, each made through its type and loaded from its tag.
     */
    public void load() {
        CompoundTag time = NbtIo.read(worldDir.resolve("level.dat"));
        if (time != null) {
            gameTime = time.m_128454_("Time");
            dayTime = time.m_128454_("DayTime");
            raining = time.m_128471_("Raining");
        }
        CompoundTag blocks = NbtIo.read(worldDir.resolve("blocks.dat"));
        if (blocks != null) loadBlocks(blocks);
        CompoundTag entities = NbtIo.read(worldDir.resolve("entities.dat"));
        for (Tag t : entities != null ? entities.m_128437_("Entities", 10) : new ListTag()) {
            CompoundTag tag = (CompoundTag) t;
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
            Entity e = type != null ? type.m_20615_(this) : null;
            if (e != null) {
                e.m_20258_(tag);
                m_7967_(e);
            }
        }
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return all(ServerPlayer.class);
    }

    public void addPlayer(ServerPlayer player) {
        entities.add(player);
    }

    /** Records the particle count times (at least once); returns the number of players it reaches. */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        for (int i = 0; i < Math.max(1, count); i++) {
            particles.add(particle);
        }
        return m_6907_().size();
    }

    /**
     * One game tick: time advances, LevelTickEvent START, due block ticks run (in due order),
     * every live entity ticks, removed entities leave,
     * LevelTickEvent END.
     */
    public void tickLevel() {
        gameTime++;
        dayTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.due() <= gameTime && due.add(t));
        due.sort(Comparator.comparingLong(ScheduledTick::due));
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.block())) {
                t.block().m_213897_(state, this, t.pos(), f_46441_);
            }
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
