package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.block.LongshipBlock;
import com.evvanix.entity.GuizerEntity;
import com.evvanix.item.GuizerHelmetItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
 * Up Helly Aa festival. It starts at nightfall on the last day of every {@link #INTERVAL_DAYS}-day cycle and ends as
 * soon as the in-game day changes. While it runs, Guizers and longships appear around players in the overworld.
 * Whether the festival is running lives in {@link UpHellyAaData} and survives restarts.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class UpHellyAaEvent
{
    /** Length of the festival cycle in days. */
    public static final int INTERVAL_DAYS = 7;

    /** Tick-of-day at which the festival begins. */
    private static final long NIGHTFALL = 13000L;

    private UpHellyAaEvent() {}

    /** Most recent longship location, per player — so new ones aren't placed right next to an existing one. */
    private static final Map<UUID, BlockPos> LAST_SHIP = new HashMap<>();

    public static boolean isActive(MinecraftServer server)
    {
        // The state is always read from the overworld's saved data, whatever level the caller is
        // in.
        return server != null && UpHellyAaData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level)
    {
        return isActive(level.m_7654_());
    }

    /**
     * Start the festival. Server-wide: players in any dimension get the sound & title, and — if they're in
     * the overworld — an initial Guizer wave and a longship. Returns false if it's already going.
     */
    public static boolean start(MinecraftServer server)
    {
        ServerLevel overworld = server.m_129783_();
        UpHellyAaData data = UpHellyAaData.get(overworld);
        if (data.active) return false;

        // A day is 24000 ticks. A time of 157000 is day 6, the last day of a 7-day cycle.
        long day = overworld.m_46468_() / 24000L;
        data.active = true;
        data.startDay = day;             // the festival lasts until this day is over
        // Recording the start day also stops the tick from starting the festival again the same
        // day after a manual stop.
        data.lastStartedDay = day;
        data.m_77762_();

        Component title = Component.m_237115_("message.treasure_rainbow.uphellyaa_start.title");
        Component sub = Component.m_237115_("message.treasure_rainbow.uphellyaa_start.subtitle");

        for (ServerPlayer player : server.m_6846_().m_11314_())
        {
            // Fade in 10, stay 80, fade out 30 ticks: six seconds in all. The subtitle is sent
            // before the title so both show together.
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(sub));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_11699_, SoundSource.PLAYERS, 1f, 1f);

            // Only overworld players get spawns here. Players elsewhere get just the announcement.
            if (player.m_9236_() instanceof ServerLevel sl && sl.m_46472_() == Level.f_46428_)
            {
                for (int i = 0; i < 4; i++) spawnGuizer(sl, player);
                maybeSpawnShip(sl, player, true);    // skip the random roll at the very start
            }
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.uphellyaa_start.chat"), false);
        return true;
    }

    /** Stop the festival immediately. Returns false if it wasn't going. */
    public static boolean stop(MinecraftServer server)
    {
        UpHellyAaData data = UpHellyAaData.get(server.m_129783_());
        if (!data.active) return false;
        data.active = false;
        data.m_77762_();
        LAST_SHIP.clear();
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.uphellyaa_end"), false);
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Runs once every 20 server ticks, so every chance below is per check rather than per
        // tick.
        if (server == null || server.m_129921_() % 20 != 0) return;

        ServerLevel overworld = server.m_129783_();
        UpHellyAaData data = UpHellyAaData.get(overworld);

        long time = overworld.m_46468_();
        long day = time / 24000L;
        long tod = time % 24000L;

        // Any day change ends a running festival, including time moved back by a command.
        if (data.active)
        {
            // Ends as soon as the day it started on is over.
            if (day != data.startDay) stop(server);
        }
        else if ((day % INTERVAL_DAYS) == INTERVAL_DAYS - 1
                && tod >= NIGHTFALL
                && data.lastStartedDay != day)
        {
            // Last day of the cycle, after nightfall, and not already started today.
            start(server);
        }

        // Players wearing a Guizer helmet keep the effect topped up, festival or not.
        for (ServerPlayer player : server.m_6846_().m_11314_())
        {
            if (!player.m_5833_() && GuizerHelmetItem.isWearing(player))
            {
                MobEffectInstance fr = player.m_21124_(MobEffects.f_19607_);
                // The effect is reapplied for 240 ticks once fewer than 100 remain. With a check
                // every 20 ticks it never runs out. It shows no particles and no icon.
                if (fr == null || fr.m_19557_() < 100)
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 240, 0, false, false, false));
            }
        }

        // The helmet upkeep above runs with the festival off too. Everything below needs it
        // running.
        if (!data.active) return;

        for (ServerPlayer player : overworld.m_6907_())
        {
            if (player.m_5833_()) continue;

            // A 20% roll per player per check, only while fewer than five Guizers are in the box
            // reaching 64 blocks each way. Players close together share that count.
            if (overworld.m_45976_(GuizerEntity.class, player.m_20191_().m_82400_(64.0)).size() < 5
                    && overworld.f_46441_.m_188500_() < 0.2)
            {
                spawnGuizer(overworld, player);
            }
            maybeSpawnShip(overworld, player, false);
        }
    }

    /**
     * Spawn one Guizer 12–29 blocks from a player, on a free spot. Returns false if no free spot was
     * found or the Guizer couldn't be created.
     */
    public static boolean spawnGuizer(ServerLevel level, ServerPlayer player)
    {
        BlockPos base = player.m_20183_();
        for (int attempt = 0; attempt < 10; attempt++)
        {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            double dist = 12 + level.f_46441_.m_188503_(18);
            int x = base.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = base.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            // Shifting by 4 turns a block coordinate into its chunk coordinate. A spot whose chunk
            // fails this check uses up one of the ten attempts.
            if (!level.m_7232_(x >> 4, z >> 4)) continue;

            // Y is the surface height ignoring leaves, so the Guizer stands on the ground rather
            // than on tree tops.
            BlockPos p = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!RainbowSpawner.isFreeSpot(level, p)) continue;

            GuizerEntity guizer = ModRegistry.GUIZER.get().m_20615_(level);
            // A failed creation ends the call without trying the remaining attempts.
            if (guizer == null) return false;
            guizer.m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360f, 0f);
            guizer.setEventBound(true);
            level.m_7967_(guizer);
            level.m_8767_(ParticleTypes.f_123744_,
                    p.m_123341_() + 0.5, p.m_123342_() + 1.0, p.m_123343_() + 0.5,
                    15, 0.3, 0.6, 0.3, 0.03);
            return true;
        }
        return false;
    }

    /**
     * Maybe place a longship 18–35 blocks from a player (10% chance per call). {@code force} skips the chance roll.
     * Nothing is placed while this player's last ship still stands within 70 blocks.
     */
    private static void maybeSpawnShip(ServerLevel level, ServerPlayer player, boolean force)
    {
        // force skips only this roll. The standing-ship check below still applies.
        if (!force && level.f_46441_.m_188500_() > 0.1) return;

        BlockPos last = LAST_SHIP.get(player.m_20148_());
        // Blocks only while the recorded spot still holds a longship and the player is within 70
        // blocks. Squared distances are compared, against 4900.
        if (last != null && level.m_8055_(last).m_60713_(ModRegistry.VIKING_LONGSHIP.get())
                && last.m_123331_(player.m_20183_()) < 70 * 70) return;

        BlockPos base = player.m_20183_();
        // If all eight attempts fail, no ship is placed and the stored position stays as it was.
        for (int attempt = 0; attempt < 8; attempt++)
        {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            double dist = 18 + level.f_46441_.m_188503_(18);
            int x = base.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = base.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            if (!level.m_7232_(x >> 4, z >> 4)) continue;

            BlockPos p = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!RainbowSpawner.isFreeSpot(level, p)) continue;

            // Marked NATURAL, facing a random horizontal direction.
            level.m_7731_(p, ModRegistry.VIKING_LONGSHIP.get().m_49966_()
                    .m_61124_(LongshipBlock.NATURAL, true)
                    .m_61124_(LongshipBlock.FACING, Direction.m_122407_(level.f_46441_.m_188503_(4))), 3);
            // Only the newest ship per player is remembered, so older ships no longer block new
            // placements.
            LAST_SHIP.put(player.m_20148_(), p);
            level.m_8767_(ParticleTypes.f_123744_,
                    p.m_123341_() + 0.5, p.m_123342_() + 1.0, p.m_123343_() + 0.5,
                    25, 0.5, 0.6, 0.5, 0.04);
            return;
        }
    }
}
