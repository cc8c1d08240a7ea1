/*
 * Runs the mask festival from a server tick handler that works only when m_129921_ is a multiple
 * of 20. Each such run compares the overworld day number with the saved lastDay and, on a change,
 * either stops an active festival or rolls START_CHANCE to start one. start and stop flip the
 * saved flag and announce the change. The same tick makes every mask wearer scare monsters and,
 * while the festival is active, tops up Busos near overworld players through spawnBuso.
 */
package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.entity.BusoEntity;
import com.evvanix.item.BusoMaskItem;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The mask festival: a small daily chance to start, and it always ends when
 * the next day begins. While active, Busos spawn around players in the
 * overworld.
 *
 * <p>Wearing a mask scares monsters off whether or not the festival is on.</p>
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class BusojarasEvent {

    /** Chance each day of the festival starting. */
    public static final double START_CHANCE = 0.08;

    private BusojarasEvent() {}

    /**
     * A null server gives false rather than reading saved data.
     */
    public static boolean isActive(MinecraftServer server) {
        return server != null && BusojarasData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level) {
        return isActive(level.m_7654_());
    }

    /**
     * When the festival is already active this returns false and sends no titles, sound or chat.
     */
    public static boolean start(MinecraftServer server) {
        BusojarasData data = BusojarasData.get(server.m_129783_());
        if (data.active) return false;
        data.active = true;
        data.m_77762_();

        Component title = Component.m_237115_("message.treasure_rainbow.busojaras_start.title");
        Component subtitle = Component.m_237115_("message.treasure_rainbow.busojaras_start.subtitle");
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_11699_, SoundSource.PLAYERS, 1.0F, 0.6F);
            // Only players whose level has the key Level.f_46428_ get the four start Busos, and
            // failed spawns are not retried.
            if (player.m_9236_() instanceof ServerLevel level && level.m_46472_() == Level.f_46428_)
                for (int i = 0; i < 4; i++) spawnBuso(level, player, 12, 26);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.busojaras_start.chat"), false);
        return true;
    }

    /**
     * Returns false when nothing is active; otherwise stopping sends only the end chat line.
     */
    public static boolean stop(MinecraftServer server) {
        BusojarasData data = BusojarasData.get(server.m_129783_());
        if (!data.active) return false;
        data.active = false;
        data.m_77762_();
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.busojaras_end"), false);
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.m_129921_() % 20 != 0) return;
        ServerLevel overworld = server.m_129783_();
        BusojarasData data = BusojarasData.get(overworld);

        // Integer division gives a day number, e.g. 50000 / 24000 = 2, as does any value from
        // 48000 up to 71999.
        long day = overworld.m_46468_() / 24000L;
        // While lastDay is still -1, the day is only recorded, so no start roll happens on that
        // run.
        if (data.lastDay < 0) {
            data.lastDay = day;
            data.m_77762_();
        } else if (day != data.lastDay) {
            data.lastDay = day;
            data.m_77762_();
            if (data.active) stop(server);
            else if (overworld.f_46441_.m_188500_() < START_CHANCE) start(server);
        }

        // Independent of the event: a mask keeps monsters away at any hour
        for (ServerPlayer player : server.m_6846_().m_11314_())
            if (!player.m_5833_() && BusoMaskItem.isWearing(player)
                    && player.m_9236_() instanceof ServerLevel level)
                BusoEntity.scareMonsters(level, player.m_20182_(), 8.0D);

        // Festival Busos only spawn around players in the overworld
        if (!data.active) return;
        for (ServerPlayer player : overworld.m_6907_()) {
            if (player.m_5833_()) continue;
            var nearby = overworld.m_45976_(BusoEntity.class,
                    player.m_20191_().m_82400_(64.0D));
            // With 4 or more Busos in the player's box grown by 64, nothing is tried; otherwise
            // each player gets a 0.2 roll per run.
            if (nearby.size() >= 4) continue;
            if (overworld.f_46441_.m_188500_() < 0.2) spawnBuso(overworld, player, 16, 32);
        }
    }

    /** Spawns a festival Buso on free ground near the player; false if none was spawned. */
    public static boolean spawnBuso(ServerLevel level, ServerPlayer player, int minDist, int maxDist) {
        BlockPos origin = player.m_20183_();
        // Up to 10 random positions on a ring are tried, and the first one that passes both checks
        // is used.
        for (int attempt = 0; attempt < 10; ++attempt) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
            // Math.max keeps the random bound at least 1, e.g. minDist 16 with maxDist 16 gives a
            // bound of 1, not 0.
            double dist = minDist + level.f_46441_.m_188503_(Math.max(1, maxDist - minDist));
            // An angle of 0 with dist 20 lands 20 blocks along +x, with z unchanged.
            int x = origin.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = origin.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            // x >> 4 rounds down, so -17 gives -2; columns that fail m_7232_ are skipped.
            if (!level.m_7232_(x >> 4, z >> 4)) continue;
            BlockPos pos = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!RainbowSpawner.isFreeSpot(level, pos)) continue;
            BusoEntity buso = ModRegistry.BUSO.get().m_20615_(level);
            // A null entity ends the call with false instead of trying other positions.
            if (buso == null) return false;
            buso.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    level.f_46441_.m_188501_() * 360.0F, 0.0F);
            buso.setEventBound(true);
            level.m_7967_(buso);
            level.m_8767_(ParticleTypes.f_123796_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D,
                    pos.m_123343_() + 0.5D, 20, 0.4D, 0.7D, 0.4D, 0.05D);
            return true;
        }
        return false;
    }
}
