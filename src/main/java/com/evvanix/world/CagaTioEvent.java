/*
 * Runs the caga tió period from a server tick handler that works only when m_129921_ is a multiple
 * of 20. Each such run compares the overworld day number with CagaTioData.lastDay and, on a
 * change, either stops an active period or rolls startChance to start one. startChance reads the
 * real-world date, not game time. The tick also keeps an effect on hat wearers and, while the
 * period is active, tops up tiós near overworld players through spawnTio.
 */
package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.entity.CagaTioEntity;
import com.evvanix.item.BarretinaItem;

import java.time.LocalDate;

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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The caga tió period: a daily chance to start that grows in December, and it
 * always ends when the next day begins. While active, tiós appear near players
 * in the overworld now and then.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class CagaTioEvent {

    /** Daily chance of the period starting (rarer than the festival). */
    public static final double START_CHANCE = 0.06;

    private CagaTioEvent() {}

    /**
     * A null server gives false without touching saved data.
     */
    public static boolean isActive(MinecraftServer server) {
        return server != null && CagaTioData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level) {
        return isActive(level.m_7654_());
    }

    /**
     * When the period is already active this returns false, with no titles, sound, chat or spawns.
     */
    public static boolean start(MinecraftServer server) {
        CagaTioData data = CagaTioData.get(server.m_129783_());
        if (data.active) return false;
        data.active = true;
        data.m_77762_();

        Component title = Component.m_237115_("message.treasure_rainbow.cagatio_start.title");
        Component subtitle = Component.m_237115_("message.treasure_rainbow.cagatio_start.subtitle");
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_12634_, SoundSource.PLAYERS, 1.0F, 0.8F);
            // Two start tiós go to each player whose level has the key Level.f_46428_, and failed
            // spawns are not retried.
            if (player.m_9236_() instanceof ServerLevel level
                    && level.m_46472_() == Level.f_46428_)
                for (int i = 0; i < 2; i++) spawnTio(level, player);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.cagatio_start.chat"), false);
        return true;
    }

    /**
     * Returns false when inactive; otherwise only the end chat line is sent.
     */
    public static boolean stop(MinecraftServer server) {
        CagaTioData data = CagaTioData.get(server.m_129783_());
        if (!data.active) return false;
        data.active = false;
        data.m_77762_();
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.cagatio_end"), false);
        return true;
    }

    /** The start chance swells in December, up to certain on the 24th and 25th. */
    private static double startChance() {
        // LocalDate.now() uses the host clock and default time zone, so this chance ignores the
        // in-game day count.
        LocalDate today = LocalDate.now();
        if (today.getMonthValue() == 12) {
            int d = today.getDayOfMonth();
            // E.g. 15 December gives 0.25 and 24 December gives 1.0, while 7 December or 26
            // December falls through to START_CHANCE, 0.06.
            if (d == 24 || d == 25) return 1.0D;
            if (d >= 8 && d < 24) return 0.25D;
        }
        return START_CHANCE;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.m_129921_() % 20 != 0) return;
        ServerLevel overworld = server.m_129783_();
        CagaTioData data = CagaTioData.get(overworld);

        // Integer division: game times 24000 through 47999 all give day 1.
        long day = overworld.m_46468_() / 24000L;
        // An unset lastDay of -1 is only recorded, and no start roll happens on that run.
        if (data.lastDay < 0) {
            data.lastDay = day;
            data.m_77762_();
        } else if (day != data.lastDay) {
            data.lastDay = day;
            data.m_77762_();
            // Because of the else, a period that stops cannot restart on the same day change, and
            // a jump of several days counts only once.
            if (data.active) stop(server);
            else if (overworld.f_46441_.m_188500_() < startChance()) start(server);
        }

        // Wearing the hat keeps an effect going, refreshed whenever under
        // 100 ticks of it remain
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Players for whom m_5833_ is true, and players without the hat, are skipped.
            if (player.m_5833_() || !BarretinaItem.isWearing(player)) continue;
            var current = player.m_21124_(MobEffects.f_19621_);
            // current is null when the effect is absent. E.g. with 99 ticks left it is replaced by
            // a fresh 240-tick instance at amplifier 0, while 100 or more ticks are left alone.
            if (current == null || current.m_19557_() < 100)
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19621_, 240, 0, false, false, false));
        }

        if (!data.active) return;
        for (ServerPlayer player : overworld.m_6907_()) {
            if (player.m_5833_()) continue;
            var nearby = overworld.m_45976_(CagaTioEntity.class,
                    player.m_20191_().m_82400_(48.0D));
            // With 3 or more tiós in the player's box grown by 48, nothing is tried; otherwise
            // each player gets a 0.15 roll per run.
            if (nearby.size() >= 3) continue;
            if (overworld.f_46441_.m_188500_() < 0.15) spawnTio(overworld, player);
        }
    }

    /**
     * Places one tió on free ground near the player, trying up to 10 positions. It returns false
     * when no position passes the checks or when the entity type yields null.
     */
    public static boolean spawnTio(ServerLevel level, ServerPlayer player) {
        BlockPos origin = player.m_20183_();
        for (int attempt = 0; attempt < 10; ++attempt) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
            // The distance is 8 plus a random draw with bound 16, at a random angle.
            double dist = 8 + level.f_46441_.m_188503_(16);
            int x = origin.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = origin.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            // x >> 4 rounds down, so x = -1 gives -1; columns that fail m_7232_ are skipped.
            if (!level.m_7232_(x >> 4, z >> 4)) continue;
            BlockPos pos = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!RainbowSpawner.isFreeSpot(level, pos)) continue;
            CagaTioEntity tio = ModRegistry.CAGA_TIO.get().m_20615_(level);
            // A null entity ends the call at once with false.
            if (tio == null) return false;
            tio.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    level.f_46441_.m_188501_() * 360.0F, 0.0F);
            tio.setEventBound(true);
            level.m_7967_(tio);
            level.m_8767_(ParticleTypes.f_123748_,
                    pos.m_123341_() + 0.5D, pos.m_123342_() + 0.8D, pos.m_123343_() + 0.5D,
                    15, 0.3D, 0.4D, 0.3D, 0.05D);
            return true;
        }
        return false;
    }
}
