package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.entity.CupidEntity;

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
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Valentine event. Whenever the in-game day changes, a running event ends; otherwise it starts with
 * {@link #START_CHANCE}, or always when the real date is 14 February. While active, hearts float above every
 * overworld player and Cupids spawn around them. State lives in {@link ValentineData}.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class ValentineEvent
{
    private ValentineEvent() {}

    /** Chance to start on a new in-game day when the real date isn't Valentine's Day. */
    public static final double START_CHANCE = 0.08;

    public static boolean isActive(MinecraftServer server)
    {
        return server != null && ValentineData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level)
    {
        return isActive(level.m_7654_());
    }

    /** Start the event; every overworld player also gets a Cupid. Returns false if it's already going. */
    public static boolean start(MinecraftServer server)
    {
        ServerLevel overworld = server.m_129783_();
        ValentineData data = ValentineData.get(overworld);
        if (data.active) return false;
        data.active = true;
        data.m_77762_();

        Component title = Component.m_237115_("message.treasure_rainbow.valentine_start.title");
        Component sub = Component.m_237115_("message.treasure_rainbow.valentine_start.subtitle");
        for (ServerPlayer player : server.m_6846_().m_11314_())
        {
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(sub));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_144243_, SoundSource.PLAYERS, 1f, 1.2f);

            if (player.m_9236_() instanceof ServerLevel sl && sl.m_46472_() == Level.f_46428_)
                spawnCupid(sl, player);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.valentine_start.chat"), false);
        return true;
    }

    /** Stop the event. Returns false if it wasn't going. */
    public static boolean stop(MinecraftServer server)
    {
        ValentineData data = ValentineData.get(server.m_129783_());
        if (!data.active) return false;
        data.active = false;
        data.m_77762_();
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.valentine_end"), false);
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.m_129921_() % 20 != 0) return;

        ServerLevel overworld = server.m_129783_();
        ValentineData data = ValentineData.get(overworld);

        long day = overworld.m_46468_() / 24000L;
        // A negative lastDay means no day has been seen yet. The day is recorded without a roll,
        // so a first load never starts the event.
        if (data.lastDay < 0) { data.lastDay = day; data.m_77762_(); }   // first tick: just record the day
        else if (day != data.lastDay)
        {
            data.lastDay = day;
            data.m_77762_();

            // A day change either ends a running event or rolls to start one, never both. A run
            // lasts until the next day change and is followed by at least one day without.
            if (data.active)
            {
                stop(server);
            }
            else if (overworld.f_46441_.m_188500_() < startChance())
            {
                start(server);
            }
        }

        if (!data.active) return;

        for (ServerPlayer player : overworld.m_6907_())
        {
            if (player.m_5833_()) continue;

            // Hearts above the player.
            overworld.m_8767_(ParticleTypes.f_123750_,
                    player.m_20185_(), player.m_20186_() + 2.5, player.m_20189_(), 3, 5.0, 2.0, 5.0, 0.02);

            // Keep a couple of Cupids around each player.
            if (overworld.m_45976_(CupidEntity.class, player.m_20191_().m_82400_(64.0)).size() < 2
                    && overworld.f_46441_.m_188500_() < 0.2)
            {
                // A 20% roll per player per check, only while fewer than two Cupids are within 64
                // blocks each way.
                spawnCupid(overworld, player);
            }
        }
    }

    /** Start chance — 100% on 14 February (real date), otherwise {@link #START_CHANCE}. */
    private static double startChance()
    {
        // Uses the server machine's clock and default time zone, not the in-game day. It is only
        // read on a day change.
        LocalDate today = LocalDate.now();
        return (today.getMonthValue() == 2 && today.getDayOfMonth() == 14) ? 1.0 : START_CHANCE;
    }

    /**
     * Spawn one Cupid 12–25 blocks from a player, floating above their height.
     * @return False if the chunk isn't loaded, the Cupid couldn't be created, or there's no room.
     */
    public static boolean spawnCupid(ServerLevel level, ServerPlayer player)
    {
        BlockPos base = player.m_20183_();
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        // 12 plus 0–13 gives 12–25 blocks. x and z stay fractional, unlike the Guizer's block
        // spot.
        double dist = 12 + level.f_46441_.m_188503_(14);
        double x = base.m_123341_() + Math.cos(angle) * dist;
        double z = base.m_123343_() + Math.sin(angle) * dist;
        // Floor before the shift, so x = -0.5 maps to chunk -1 instead of the 0 a plain cast would
        // give.
        if (!level.m_7232_((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4)) return false;

        CupidEntity cupid = ModRegistry.CUPID.get().m_20615_(level);
        if (cupid == null) return false;
        // There is no ground search. The Cupid goes 3 blocks above the player's own height, then
        // 6, whatever the terrain below.
        cupid.m_7678_(x, player.m_20186_() + 3.0, z, level.f_46441_.m_188501_() * 360f, 0f);
        if (!level.m_45786_(cupid))   // blocked: try higher up
        {
            cupid.m_6027_(x, player.m_20186_() + 6.0, z);
            if (!level.m_45786_(cupid)) return false;
        }
        cupid.setEventBound(true);
        level.m_7967_(cupid);
        level.m_8767_(ParticleTypes.f_123750_,
                x, cupid.m_20186_() + 0.5, z, 20, 0.4, 0.5, 0.4, 0.05);
        return true;
    }
}
