/*
 * Runs a server-wide Christmas event whose on/off flag and last-seen day are kept in ChristmasData
 * for the overworld. onServerTick drives it: while active it calls snow every 4 ticks, and every
 * 20 ticks it checks for a new in-game day (24000 ticks), ending an active event or rolling
 * startChance to begin one, then refreshes the Spirit effect, adds elves and counts down the
 * sleigh timer. start and stop flip the flag, mark the data dirty and message players, and start
 * also spawns a first wave of elves. sleighTimer is a static field, so it is not kept in
 * ChristmasData and resets to 0 when the class loads.
 */
package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.entity.ElfEntity;
import com.evvanix.entity.SleighEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Overworld Christmas event: a rare festive takeover with the Spirit effect,
 * drifting snow, elves, and an occasional sleigh fly-over.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class ChristmasEvent {
    /** Daily start chance outside the real Dec 24-26 window. */
    public static final double START_CHANCE = 0.1D;

    private ChristmasEvent() {
    }

    /**
     * False for a null server; otherwise reads the flag from the overworld's ChristmasData.
     */
    public static boolean isActive(MinecraftServer server) {
        return server != null && ChristmasData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level) {
        return isActive(level.m_7654_());
    }

    /**
     * Returns false with no side effects if already active. Setting sleighTimer to 100 makes the
     * first fly-over attempt come five 20-tick checks later. Each online player gets a title (10
     * ticks fade-in, 80 shown, 30 fade-out) and a sound, and players in the overworld get four elf
     * attempts 8 to 21 blocks away, so fewer than four may appear.
     */
    public static boolean start(MinecraftServer server) {
        ChristmasData data = ChristmasData.get(server.m_129783_());
        if (data.active) {
            return false;
        }
        data.active = true;
        data.m_77762_();
        sleighTimer = 100;
        Component title = Component.m_237115_("message.treasure_rainbow.christmas_start.title");
        Component subtitle = Component.m_237115_("message.treasure_rainbow.christmas_start.subtitle");
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            p.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            p.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            p.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            p.m_6330_(SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0F, 1.5F);
            if (p.m_9236_() instanceof ServerLevel level && level.m_46472_() == Level.f_46428_) {
                for (int i = 0; i < 4; i++) {
                    spawnElf(level, p, 8, 22);
                }
            }
        }
        server.m_6846_().m_240416_(Component.m_237115_("message.treasure_rainbow.christmas_start.chat"), false);
        return true;
    }

    /**
     * Returns false if not active. Only Spirit effects with at most EFFECT_TICKS (240) left are
     * removed, so a longer Spirit effect from another source keeps running.
     */
    public static boolean stop(MinecraftServer server) {
        ChristmasData data = ChristmasData.get(server.m_129783_());
        if (!data.active) {
            return false;
        }
        data.active = false;
        data.m_77762_();
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            MobEffectInstance inst = p.m_21124_(ModRegistry.CHRISTMAS_SPIRIT.get());
            if (inst != null && inst.m_19557_() <= EFFECT_TICKS) {
                p.m_21195_(ModRegistry.CHRISTMAS_SPIRIT.get());
            }
        }
        server.m_6846_().m_240416_(Component.m_237115_("message.treasure_rainbow.christmas_end"), false);
        return true;
    }

    /**
     * Duration of the Spirit effect the tick handler applies, and also the limit stop uses to pick
     * which effects to remove.
     */
    private static final int EFFECT_TICKS = 240;
    /**
     * Ticks until the next sleigh attempt, lowered by 20 per check.
     */
    private static int sleighTimer = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler is called in both START and END phases; only END is handled so the work runs
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }
        ServerLevel overworld = server.m_129783_();
        ChristmasData data = ChristmasData.get(overworld);

        // Snow runs every 4 ticks, ahead of the 20-tick gate below.
        if (data.active && server.m_129921_() % 4 == 0) {
            snow(overworld);
        }
        if (server.m_129921_() % 20 != 0) {
            return;
        }

        // Day index, e.g. time 50000 gives day 2. A negative lastDay means no day has been stored
        // yet, so the first check only records it and neither starts nor stops the event.
        long day = overworld.m_46468_() / 24_000L;
        if (data.lastDay < 0L) {
            data.lastDay = day;
            data.m_77762_();
        } else if (day != data.lastDay) {
            data.lastDay = day;
            data.m_77762_();
            // An active event ends at the first day change; because start is only tried in the
            // else branch, the next event can begin no earlier than the day change after that.
            if (data.active) {
                stop(server);
            } else if (overworld.f_46441_.m_188500_() < startChance()) {
                start(server);
            }
        }

        if (!data.active) {
            return;
        }
        for (ServerPlayer p : overworld.m_6907_()) {
            if (p.m_5833_()) {
                continue;
            }
            MobEffectInstance inst = p.m_21124_(ModRegistry.CHRISTMAS_SPIRIT.get());
            // Reapplied when missing or under 100 ticks left; with a check every 20 ticks and a
            // 240-tick duration, the effect does not lapse for a player who stays in the
            // overworld.
            if (inst == null || inst.m_19557_() < 100) {
                p.m_7292_(new MobEffectInstance(ModRegistry.CHRISTMAS_SPIRIT.get(),
                        EFFECT_TICKS, 0, false, false, true));
            }
            // Counts every elf within 48 blocks, not only event elves; below 5 there is a 15%
            // chance per check to add one 14 to 29 blocks away.
            if (overworld.m_45976_(ElfEntity.class, p.m_20191_().m_82400_(48.0D)).size() < 5
                    && overworld.f_46441_.m_188500_() < 0.15D) {
                spawnElf(overworld, p, 14, 30);
            }
        }

        sleighTimer -= 20;
        // Picks a random overworld player; a successful spawn schedules the next attempt 2400 to
        // 4799 ticks later, while a failure retries after 200 ticks.
        if (sleighTimer <= 0 && !overworld.m_6907_().isEmpty()) {
            ServerPlayer target = overworld.m_6907_()
                    .get(overworld.f_46441_.m_188503_(overworld.m_6907_().size()));
            if (spawnSleigh(overworld, target)) {
                sleighTimer = 2400 + overworld.f_46441_.m_188503_(2400);
            } else {
                sleighTimer = 200;
            }
        }
    }

    /**
     * Uses the host machine's local date: on 24 to 26 December every day change with no active
     * event starts one (chance 1.0), otherwise the chance is 10%.
     */
    private static double startChance() {
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean realChristmas = today.getMonthValue() == 12
                && today.getDayOfMonth() >= 24 && today.getDayOfMonth() <= 26;
        return realChristmas ? 1.0D : START_CHANCE;
    }

    /** Cheap drifting snow around every non-spectator player; magic snow stacks up to three layers. */
    private static void snow(ServerLevel level) {
        for (ServerPlayer p : level.m_6907_()) {
            if (p.m_5833_()) {
                continue;
            }
            BlockPos center = p.m_20183_();
            // Three tries per player per call, each at an x and z within 28 blocks (nextInt(57) -
            // 28 gives -28 to 28).
            for (int i = 0; i < 3; i++) {
                int x = center.m_123341_() + level.f_46441_.m_188503_(57) - 28;
                int z = center.m_123343_() + level.f_46441_.m_188503_(57) - 28;
                // x >> 4 and z >> 4 are chunk coordinates; the column is skipped when that chunk
                // check fails.
                if (!level.m_7232_(x >> 4, z >> 4)) {
                    continue;
                }
                BlockPos pos = new BlockPos(x, level.m_6924_(
                        net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, x, z), z);
                BlockState state = level.m_8055_(pos);
                net.minecraft.world.level.block.Block snow = ModRegistry.MAGIC_SNOW.get();
                // Existing magic snow grows by one layer up to 3; otherwise the block must be air
                // or replaceable with no fluid, and the default snow state must pass the placement
                // check. Flag 2 sends the change to clients without neighbour updates.
                if (state.m_60713_(snow)) {
                    int layers = state.m_61143_(SnowLayerBlock.f_56581_);
                    if (layers < 3) {
                        level.m_7731_(pos, state.m_61124_(SnowLayerBlock.f_56581_, layers + 1), 2);
                    }
                } else if ((state.m_60795_() || state.m_247087_()) && level.m_6425_(pos).m_76178_()) {
                    BlockState place = snow.m_49966_();
                    if (place.m_60710_(level, pos)) {
                        level.m_7731_(pos, place, 2);
                    }
                }
            }
        }
    }

    // --- spawning --------------------------------------------------------------

    public static boolean spawnElf(ServerLevel level, ServerPlayer player, int minDist, int maxDist) {
        BlockPos center = player.m_20183_();
        // Up to 10 random spots on a ring around the player; returns false if none is loaded and
        // free.
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
            // Math.max keeps the nextInt bound positive when maxDist <= minDist, in which case
            // every elf lands exactly minDist away.
            double dist = minDist + level.f_46441_.m_188503_(Math.max(1, maxDist - minDist));
            int x = center.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = center.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            if (!level.m_7232_(x >> 4, z >> 4)) {
                continue;
            }
            // Heightmap that ignores leaves, so the elf is placed on the ground under tree
            // canopies rather than on top of them.
            BlockPos pos = new BlockPos(x,
                    level.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types
                            .MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!RainbowSpawner.isFreeSpot(level, pos)) {
                continue;
            }
            ElfEntity elf = ModRegistry.ELF.get().m_20615_(level);
            // A null entity ends the whole search rather than trying another spot.
            if (elf == null) {
                return false;
            }
            elf.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    level.f_46441_.m_188501_() * 360.0F, 0.0F);
            elf.setEventBound(true);
            level.m_7967_(elf);
            level.m_8767_(ParticleTypes.f_175821_, pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, 25, 0.3D, 0.6D, 0.3D, 0.08D);
            level.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, 10, 0.3D, 0.5D, 0.3D, 0.05D);
            return true;
        }
        return false;
    }

    /** Spawns a sleigh flying across the sky past the given target player. */
    public static boolean spawnSleigh(ServerLevel level, ServerPlayer player) {
        // Overworld only. The sleigh starts 80 blocks from the player in a random direction, 48
        // blocks above the player, clamped to between 10 above the build bottom and 12 below the
        // top.
        if (level.m_46472_() != Level.f_46428_) {
            return false;
        }
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
        double sx = player.m_20185_() + Math.cos(angle) * 80.0D;
        double sz = player.m_20189_() + Math.sin(angle) * 80.0D;
        double sy = Mth.m_14008_(player.m_20186_() + 48.0D,
                level.m_141937_() + 10, level.m_151558_() - 12);
        if (!level.m_7232_(Mth.m_14107_(sx) >> 4, Mth.m_14107_(sz) >> 4)) {
            return false;
        }
        double dx = player.m_20185_() - sx;
        double dz = player.m_20189_() - sz;
        // Yaw that faces the player: for a start due west (dx = 80, dz = 0), atan2(-80, 0) gives
        // -90 degrees, which faces +x.
        float yaw = (float) (Mth.m_14136_(-dx, dz) * 180.0D / Math.PI);
        SleighEntity sleigh = ModRegistry.SLEIGH.get().m_20615_(level);
        if (sleigh == null) {
            return false;
        }
        sleigh.m_7678_(sx, sy, sz, yaw, 0.0F);
        level.m_7967_(sleigh);
        // Every player in the level gets the overlay notice, not just the target.
        for (ServerPlayer p : level.m_6907_()) {
            p.m_5661_(Component.m_237115_("message.treasure_rainbow.sleigh_passing"), true);
        }
        return true;
    }
}
