/*
 * Picks random land spots around a player and sets up a rainbow event there: a sparkling chest
 * with a loot table, a rainbow entity, and, for special rainbows, a gold cauldron with a
 * leprechaun tied to it. trySpawnNear samples candidates, filters them with isGoodSpot and a
 * spacing search, settles the special flag and hands off to spawnRainbow. spawnRainbow can
 * downgrade special when no cauldron spot is free, so trySpawnNear reads the real outcome back
 * with hasCauldronNear. spawnWanderingLeprechaun reuses the ring sampling with isFreeSpot, while
 * onTreasureClaimed and announce are standalone effects for callers.
 */
package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlock;
import com.evvanix.block.RainbowChestBlockEntity;
import com.evvanix.entity.LeprechaunEntity;
import com.evvanix.entity.RainbowEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Spawns rainbow events at reachable land positions near players, optionally with a
 * co-located leprechaun + gold cauldron and always with loot-table treasure chests.
 */
public final class RainbowSpawner {

    /**
     * Radius around a candidate searched for existing rainbow entities; any hit rejects the
     * candidate unless force is set.
     */
    private static final double MIN_SPACING = 110.0;
    /**
     * Chance used by the roll in trySpawnNear when no event is active; with SaintPatrickDay active
     * the roll uses LEPRECHAUN_CHANCE_EVENT instead (0.35 vs 0.08).
     */
    private static final double LEPRECHAUN_CHANCE = 0.08;
    /** Special rainbows are more likely while St. Patrick's Day is active. */
    private static final double LEPRECHAUN_CHANCE_EVENT = 0.35;
    /**
     * Despawn delay for leprechauns spawned beside a rainbow, four times WANDERING_STAY (24000 vs
     * 6000).
     */
    private static final int LEPRECHAUN_STAY = 24000;
    private static final int WANDERING_STAY = 6000;

    /** Leprechaun chance modes for {@link #trySpawnNear}. */
    public static final int SPECIAL_AUTO = 0;    // use the normal (event-aware) chance
    /**
     * Any specialMode other than SPECIAL_NEVER or SPECIAL_ALWAYS, unknown values included, falls
     * to the chance roll like SPECIAL_AUTO.
     */
    public static final int SPECIAL_NEVER = 1;
    public static final int SPECIAL_ALWAYS = 2;

    private RainbowSpawner() {
    }

    /**
     * special is true only when a gold cauldron stands beside pos after spawning, not merely when
     * the roll asked for one.
     */
    public record Result(BlockPos pos, boolean special) {
    }

    /**
     * Attempts to place a rainbow near the player.
     * @param force true to skip the spacing check and spawn closer to the player.
     * @param specialMode one of the SPECIAL_* constants to force or defer the leprechaun chance.
     * @return the spawn result, or null if no valid position was found.
     */
    public static Result trySpawnNear(ServerLevel level, ServerPlayer player, boolean force, int specialMode) {
        RandomSource random = level.f_46441_;
        BlockPos base = player.m_20183_();

        // Up to 12 random candidates; a rejected one just moves on, and null is returned once all
        // fail.
        for (int attempt = 0; attempt < 12; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            // force uses a closer ring (base 24 plus a random offset) than the normal ring (base
            // 50 plus a random offset), so a forced rainbow lands nearer the player.
            double distance = force ? 24 + random.m_188503_(14) : 50 + random.m_188503_(40);
            // Polar to block offsets: angle 0 with distance 60 gives x offset +60 and z offset 0.
            int x = base.m_123341_() + (int) Math.round(Math.cos(angle) * distance);
            int z = base.m_123343_() + (int) Math.round(Math.sin(angle) * distance);
            // x >> 4 floor-divides by 16 (e.g. -1 >> 4 = -1), giving chunk coordinates; candidates
            // failing this chunk check are skipped before any block is read.
            if (!level.m_7232_(x >> 4, z >> 4)) {
                continue;
            }
            // The heightmap that skips leaves puts the spot on the surface rather than on a tree
            // canopy.
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            if (!isGoodSpot(level, pos)) {
                continue;
            }

            // Spacing search in a box built from pos and MIN_SPACING; forced spawns skip it so
            // they can land near other rainbows.
            if (!force && !level.m_45976_(RainbowEntity.class, new AABB(pos).m_82400_(MIN_SPACING)).isEmpty()) {
                continue;
            }

            boolean special;
            switch (specialMode) {
                case SPECIAL_ALWAYS -> special = true;
                case SPECIAL_NEVER -> special = false;
                default -> special = random.m_188500_() < (SaintPatrickDay.isActive(level)
                        ? LEPRECHAUN_CHANCE_EVENT : LEPRECHAUN_CHANCE);
            }
            // force doubles as the rainbow's ignoreDay flag; a false return means the entity
            // couldn't be created, and the loop tries the next candidate.
            if (spawnRainbow(level, pos, force, special)) {
                // If a cauldron couldn't be placed nearby, the leprechaun is skipped.
                boolean hasLeprechaun = special && hasCauldronNear(level, pos);
                return new Result(pos, hasLeprechaun);
            }
        }
        return null;
    }

    /**
     * Stricter than isFreeSpot: the ground block must hold no fluid and the last level check on
     * pos must pass, while isFreeSpot inspects the block above pos instead.
     */
    private static boolean isGoodSpot(ServerLevel level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState ground = level.m_8055_(below);
        boolean solidGround = ground.m_60783_(level, below, Direction.UP) && ground.m_60819_().m_76178_();
        boolean dryBody = level.m_6425_(pos).m_76178_();
        boolean airAbove = level.m_8055_(pos).m_247087_();
        return solidGround && dryBody && airAbove && level.m_45527_(pos);
    }

    /** True if the position is replaceable, dry, on sturdy ground and has open space above. */
    public static boolean isFreeSpot(ServerLevel level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(pos).m_247087_()
                && level.m_6425_(pos).m_76178_()
                && level.m_8055_(below).m_60783_(level, below, Direction.UP)
                && level.m_8055_(pos.m_7494_()).m_60812_(level, pos.m_7494_()).m_83281_();
    }

    /**
     * Checks the same four horizontal neighbours spawnRainbow chooses from, so the result shows
     * whether a cauldron ended up beside the chest.
     */
    private static boolean hasCauldronNear(ServerLevel level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (level.m_8055_(pos.m_121945_(dir)).m_60713_(ModRegistry.GOLD_CAULDRON.get())) {
                return true;
            }
        }
        return false;
    }

    /** Places the chest block with a random rotation, the arc entity, and (for special rainbows) a cauldron + leprechaun. */
    public static boolean spawnRainbow(ServerLevel level, BlockPos pos, boolean ignoreDay, boolean special) {
        RandomSource random = level.f_46441_;
        // Degrees to radians via π/180; the same yaw is passed again when positioning the rainbow
        // entity, so chest facing and entity rotation come from one value.
        float yaw = random.m_188501_() * 360.0F;
        float rad = yaw * 0.017453292F;
        Direction facing = Direction.m_122366_(-Mth.m_14031_(rad), 0.0, Mth.m_14089_(rad));

        BlockPos cauldronPos = null;
        if (special) {
            // A random start plus (offset + i) % 4 visits each of the four indices once in rotated
            // order, e.g. offset 2 tries 2, 3, 0, 1, so no side is always preferred.
            int offset = random.m_188503_(4);
            for (int i = 0; i < 4 && cauldronPos == null; i++) {
                BlockPos candidate = pos.m_121945_(Direction.m_122407_((offset + i) % 4));
                if (isFreeSpot(level, candidate)) {
                    cauldronPos = candidate;
                }
            }
            if (cauldronPos == null) {
                special = false; // No room for a cauldron: plain rainbow only.
            }
        }

        BlockState chestState = ModRegistry.RAINBOW_CHEST.get().m_49966_()
                .m_61124_(RainbowChestBlock.FACING, facing)
                .m_61124_(RainbowChestBlock.SPARKLING, true);
        level.m_7731_(pos, chestState, 3);

        BlockEntity blockEntity = level.m_7702_(pos);
        // special here is the possibly downgraded value, so a rainbow without cauldron room gets
        // TREASURE_LOOT and setModLoot(false).
        if (blockEntity instanceof RainbowChestBlockEntity chest) {
            chest.m_59626_(special ? ModRegistry.LEPRECHAUN_LOOT : ModRegistry.TREASURE_LOOT, random.m_188505_());
            chest.setModLoot(special);
        }

        RainbowEntity rainbow = ModRegistry.RAINBOW.get().m_20615_(level);
        // Without a rainbow entity the level call on pos runs before returning false, and
        // trySpawnNear moves on to its next attempt.
        if (rainbow == null) {
            level.m_7471_(pos, false);
            return false;
        }
        rainbow.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0.0F);
        rainbow.setRadius(26 + random.m_188503_(14));
        rainbow.setIgnoreDay(ignoreDay);
        level.m_7967_(rainbow);

        // Cauldron and leprechaun are placed only after the rainbow entity exists, so a failed
        // rainbow never leaves them behind.
        if (special && cauldronPos != null) {
            level.m_7731_(cauldronPos, ModRegistry.GOLD_CAULDRON.get().m_49966_(), 3);
            spawnLeprechaunNear(level, pos, cauldronPos);
        }

        level.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                30, 0.5, 0.8, 0.5, 0.05);
        return true;
    }

    /**
     * Tries, per direction index, the adjacent block and then the block one further step along
     * dir.m_122427_(), skipping the chest and cauldron cells; the first free one wins.
     */
    private static void spawnLeprechaunNear(ServerLevel level, BlockPos chestPos, BlockPos cauldronPos) {
        BlockPos spot = null;
        outer:
        for (int i = 0; i < 4; i++) {
            Direction dir = Direction.m_122407_(i);
            for (BlockPos candidate : new BlockPos[]{chestPos.m_121945_(dir), chestPos.m_121945_(dir).m_121945_(dir.m_122427_())}) {
                if (candidate.equals(cauldronPos) || candidate.equals(chestPos)) {
                    continue;
                }
                if (isFreeSpot(level, candidate)) {
                    spot = candidate;
                    break outer;
                }
            }
        }
        if (spot == null) {
            // Fallback when no neighbour is free: the block directly above the chest.
            spot = chestPos.m_7494_();
        }

        LeprechaunEntity leprechaun = ModRegistry.LEPRECHAUN.get().m_20615_(level);
        if (leprechaun == null) {
            return;
        }
        leprechaun.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360.0F, 0.0F);
        leprechaun.setDespawnDelay(LEPRECHAUN_STAY);
        // Keep the leprechaun close to its cauldron.
        leprechaun.m_21446_(cauldronPos, 10);
        level.m_7967_(leprechaun);

        level.m_8767_(ParticleTypes.f_123767_, spot.m_123341_() + 0.5, spot.m_123342_() + 1.0, spot.m_123343_() + 0.5,
                20, 0.3, 0.6, 0.3, 0.2);
    }

    /**
     * Spawns a wandering leprechaun near the player. Returns true if one appeared.
     */
    public static boolean spawnWanderingLeprechaun(ServerLevel level, ServerPlayer player) {
        // Same ring sampling as trySpawnNear but nearer, with 10 tries and no spacing check; a
        // failed entity creation returns false at once instead of trying other spots.
        RandomSource random = level.f_46441_;
        BlockPos base = player.m_20183_();

        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            double distance = 18 + random.m_188503_(20);
            int x = base.m_123341_() + (int) Math.round(Math.cos(angle) * distance);
            int z = base.m_123343_() + (int) Math.round(Math.sin(angle) * distance);
            if (!level.m_7232_(x >> 4, z >> 4)) {
                continue;
            }
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            if (!isFreeSpot(level, pos)) {
                continue;
            }

            LeprechaunEntity leprechaun = ModRegistry.LEPRECHAUN.get().m_20615_(level);
            if (leprechaun == null) {
                return false;
            }
            leprechaun.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    random.m_188501_() * 360.0F, 0.0F);
            leprechaun.setDespawnDelay(WANDERING_STAY);
            level.m_7967_(leprechaun);

            level.m_8767_(ParticleTypes.f_123767_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    20, 0.3, 0.6, 0.3, 0.2);
            // The player is told only after the leprechaun has been added, so the message matches
            // a real spawn.
            player.m_5661_(Component.m_237115_("message.treasure_rainbow.leprechaun_nearby"), true);
            return true;
        }
        return false;
    }

    /** Clears the sparkle from a chest and plays the claim fanfare burst. */
    public static void onTreasureClaimed(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // The block is rewritten only for a rainbow chest that still sparkles; particles and
        // sounds below play whatever block is there.
        if (state.m_60734_() instanceof RainbowChestBlock && state.m_61143_(RainbowChestBlock.SPARKLING)) {
            level.m_7731_(pos, state.m_61124_(RainbowChestBlock.SPARKLING, false), 3);
        }

        // Effects are centred 0.8 above the block's centre, near the chest lid.
        Vec3 center = Vec3.m_82512_(pos).m_82520_(0.0, 0.8, 0.0);
        level.m_8767_(ParticleTypes.f_123767_, center.f_82479_, center.f_82480_, center.f_82481_, 60, 0.4, 0.5, 0.4, 0.4);
        level.m_8767_(ParticleTypes.f_123815_, center.f_82479_, center.f_82480_, center.f_82481_, 30, 0.3, 0.4, 0.3, 0.2);
        level.m_5594_(null, pos, SoundEvents.f_12496_, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_5594_(null, pos, SoundEvents.f_11934_, SoundSource.BLOCKS, 1.2F, 1.0F);
    }

    /**
     * Pass Result.special so the special message appears only when a leprechaun actually came.
     */
    public static void announce(ServerPlayer player, boolean special) {
        player.m_5661_(Component.m_237115_(special
                ? "message.treasure_rainbow.appeared_special" : "message.treasure_rainbow.appeared"), true);
    }
}
