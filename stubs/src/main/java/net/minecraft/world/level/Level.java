/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A flat world: grass at y 63 over stone down to y -64, air above up to 320. Blocks that are set
 * are kept in a map. The level also holds block entities, scheduled ticks, entities, time,
 * weather, game rules, and records the particles and sounds it is given.
 */
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(
            ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension")), new ResourceLocation("minecraft", "overworld"));
    private static final int MIN_Y = -64, MAX_Y = 320, GROUND_Y = 63;
    /** Chunks within this many chunks of a player are loaded. */
    private static final int LOADED_RADIUS = 8;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<ParticleOptions> particles = new ArrayList<>();
    /** Where each particle of m_7106_ was sent: x, y, z. */
    public final List<double[]> particlePositions = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    private final ResourceKey<Level> dimension;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Highest y that was set in each column. */
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;

    protected record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    // --- time and weather ---

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    /** Day from time of day 23000 through 12999, night from 13000. */
    public boolean m_46461_() {
        long t = Math.floorMod(dayTime, 24000L);
        return t < 13000 || t >= 23000;
    }

    public boolean m_46471_() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    // --- blocks ---

    public int m_141937_() {
        return MIN_Y;
    }

    public int m_151558_() {
        return MAX_Y;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        if (y < MIN_Y || y >= MAX_Y) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState set = blocks.get(pos);
        return set != null ? set : (y == GROUND_Y ? Blocks.f_50440_ : y < GROUND_Y ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /**
     * Sets the state at pos: the old block's m_6810_ runs, an entity block gets its block entity,
     * then the new block's m_6807_ runs. False when pos is outside the world or nothing changes.
     * The flags (neighbour updates, client sync) have nothing to do in the stand-in.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int y = pos.m_123342_();
        BlockState old = m_8055_(pos);
        if (y < MIN_Y || y >= MAX_Y || old == state) {
            return false;
        }
        blocks.put(pos, state);
        columnTops.merge(column(pos.m_123341_(), pos.m_123343_()), y, Math::max);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }

    /** Sets air at pos. */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Tells comparators next to pos that a container changed; the stand-in has no comparators. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /** Runs block's m_213897_ at pos after delay ticks (once per pos and block), if the block is still there. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        for (ScheduledTick t : scheduledTicks) {
            if (t.pos().equals(pos) && t.block() == block) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /** The y just above the highest block in the column that is solid or holds fluid. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(GROUND_Y, columnTops.getOrDefault(column(x, z), MIN_Y));
        for (int y = top; y >= MIN_Y; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            if (state.blocksMotion(this, pos) || !state.m_60819_().m_76178_()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    /** Nothing solid or fluid above pos. */
    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
    }

    /** Whether the chunk lies within 8 chunks of a player in this level. */
    public boolean m_7232_(int chunkX, int chunkZ) {
        for (Player p : m_6907_()) {
            if (Math.abs((p.m_146903_() >> 4) - chunkX) <= LOADED_RADIUS && Math.abs((p.m_146907_() >> 4) - chunkZ) <= LOADED_RADIUS) {
                return true;
            }
        }
        return false;
    }

    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y && m_7232_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    /** Every block that was set, with its block entity's own save, and the block ticks still due. */
    protected CompoundTag saveBlocks() {
        ListTag list = new ListTag();
        blocks.forEach((pos, state) -> {
            CompoundTag tag = at(pos);
            tag.m_128365_("State", state.save());
            BlockEntity be = blockEntities.get(pos);
            if (be != null) tag.m_128365_("BlockEntity", be.saveWithoutMetadata());
            list.add(tag);
        });
        ListTag ticks = new ListTag();
        for (ScheduledTick t : scheduledTicks) {
            CompoundTag tag = at(t.pos());
            tag.m_128359_("Block", ForgeRegistries.BLOCKS.getKey(t.block()).toString());
            tag.m_128356_("Due", t.due());
            ticks.add(tag);
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("Blocks", list);
        root.m_128365_("Ticks", ticks);
        return root;
    }

    /** Reads what saveBlocks wrote: an entity block's block entity is made by its block and loaded. */
    protected void loadBlocks(CompoundTag root) {
        for (Tag t : root.m_128437_("Blocks", 10)) {
            CompoundTag tag = (CompoundTag) t;
            BlockPos pos = pos(tag);
            BlockState state = BlockState.load(tag.m_128469_("State"));
            blocks.put(pos, state);
            columnTops.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
            BlockEntity be = state.m_60734_() instanceof EntityBlock entityBlock ? entityBlock.m_142194_(pos, state) : null;
            if (be != null) {
                be.setLevel(this);
                be.m_142466_(tag.m_128469_("BlockEntity"));
                blockEntities.put(pos, be);
            }
        }
        for (Tag t : root.m_128437_("Ticks", 10)) {
            CompoundTag tag = (CompoundTag) t;
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Block")));
            if (block != null) scheduledTicks.add(new ScheduledTick(pos(tag), block, tag.m_128454_("Due")));
        }
    }

    private static CompoundTag at(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("X", pos.m_123341_());
        tag.m_128405_("Y", pos.m_123342_());
        tag.m_128405_("Z", pos.m_123343_());
        return tag;
    }

    private static BlockPos pos(CompoundTag tag) {
        return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z"));
    }

    private static long column(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    // --- entities ---

    /** The live list of entities in this level. */
    public List<Entity> entities() {
        return entities;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<? extends Player> m_6907_() {
        return all(Player.class);
    }

    protected <T> List<T> all(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_()) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    /** Entities of the class whose box meets the given box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = all(type);
        out.removeIf(e -> !e.m_20191_().m_82381_(box));
        return out;
    }

    /**
     * The nearest player within distance (any distance when negative), spectators left out, and
     * creative players too when noCreative.
     */
    @Nullable
    public Player m_45924_(double x, double y, double z, double distance, boolean noCreative) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || (noCreative && p.m_150110_().f_35937_)) {
                continue;
            }
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    /** Whether the entity's box meets no block's collision shape. */
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        for (BlockPos pos : blocksIn(box)) {
            AABB shape = m_8055_(pos).m_60812_(this, pos).at(pos);
            if (shape != null && shape.m_82381_(box)) {
                return false;
            }
        }
        return true;
    }

    private static List<BlockPos> blocksIn(AABB box) {
        List<BlockPos> out = new ArrayList<>();
        for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_); z++) {
                    out.add(new BlockPos(x, y, z));
                }
            }
        }
        return out;
    }

    // --- particles and sounds (recorded) ---

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
        particlePositions.add(new double[]{x, y, z});
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(sound);
    }
}
