package com.evvanix.world;

import com.evvanix.ModRegistry;
import com.evvanix.block.SanJuanBonfireBlock;
import com.evvanix.entity.CrazyBirdEntity;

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
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Noche de San Juan: cada dos días (en los días impares del overworld) arranca al
 * anochecer y termina en cuanto cambia el día. Mientras dura, los jugadores reciben
 * Solstice Blessing y salto mejorado, los cultivos y animales cercanos se animan,
 * se encienden fogatas naturales, saltan chispas y cohetes a ras de suelo y a veces
 * aparece un pájaro loco ligado al evento.
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class SaintJohnNight {

    /** Intervalo en días. */
    public static final int INTERVAL_DAYS = 2;

    /** Hora del día a partir de la cual puede arrancar la noche. */
    private static final long NIGHTFALL = 13000L;
    /** Duración de los efectos propios, renovados cada segundo. */
    private static final int EFFECT_TICKS = 240;
    /** Probabilidad por chequeo (cada segundo) y jugador de encender una fogata natural. */
    private static final double BONFIRE_CHANCE = 0.08;

    private SaintJohnNight() {}

    /** Última fogata natural encendida por jugador (solo en memoria). */
    private static final Map<UUID, BlockPos> LAST_BONFIRE = new HashMap<>();

    // ---- consulta ----------------------------------------------------------

    public static boolean isActive(MinecraftServer server) {
        // A null server counts as no night, so callers may pass a server that isn't running.
        return server != null && SaintJohnData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level) {
        return isActive(level.m_7654_());
    }

    /** Día (overworld) en que arrancó la última noche. */
    public static long currentStartDay(ServerLevel level) {
        return SaintJohnData.get(level.m_7654_().m_129783_()).startDay;
    }

    // ---- arranque / fin ----------------------------------------------------

    public static boolean start(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        SaintJohnData data = SaintJohnData.get(overworld);
        if (data.active) return false;
        // A day is 24000 ticks of overworld day time. For example, a day time of 37000 gives day
        // 1, which is an odd day, and time of day 13000.
        long day = overworld.m_46468_() / 24000L;
        data.active = true;
        data.startDay = day;
        // The tick check compares against this value, so a night stopped early does not start
        // again a second later on the same day.
        data.lastStartedDay = day;
        data.m_77762_();

        Component title = Component.m_237115_("message.treasure_rainbow.sanjuan_start.title");
        Component subtitle = Component.m_237115_("message.treasure_rainbow.sanjuan_start.subtitle");
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Fade in 10 ticks, stay 80, fade out 30. The timing goes out before the subtitle and
            // title text.
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_11874_, SoundSource.PLAYERS, 1f, 1f);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.sanjuan_start.chat"), false);
        return true;
    }

    public static boolean stop(MinecraftServer server) {
        SaintJohnData data = SaintJohnData.get(server.m_129783_());
        if (!data.active) return false;
        data.active = false;
        data.m_77762_();
        // El estado de esta noche se descarta con ella: fogatas recordadas y efectos propios.
        LAST_BONFIRE.clear();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Only instances with at most EFFECT_TICKS left are removed. A longer one of the same
            // type came from somewhere else and is kept.
            removeOurs(player, ModRegistry.SOLSTICE_BLESSING.get());
            removeOurs(player, MobEffects.f_19603_);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.sanjuan_end"), false);
        return true;
    }

    // ---- tick: refresco, fertilidad, fuegos y cadencia ----------------------

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Only the END phase is used, and only every 20th server tick, so everything below runs
        // once a second.
        if (server == null || server.m_129921_() % 20 != 0) return;

        ServerLevel overworld = server.m_129783_();
        SaintJohnData data = SaintJohnData.get(overworld);
        long dayTime = overworld.m_46468_();
        long day = dayTime / 24000L;
        long timeOfDay = dayTime % 24000L;

        if (data.active) {
            // Cambió el día: la noche termina.
            if (day != data.startDay) {
                stop(server);
                return;
            }
        } else if (day % INTERVAL_DAYS == 1 && timeOfDay >= NIGHTFALL
                && data.lastStartedDay != day) {
            // Día impar y ya anochecido: arranca, como mucho una vez por día.
            start(server);
        }

        // Read again after a possible start, so effects begin on the same tick the night starts.
        if (data.active) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                // Spectators and dead players get nothing.
                if (player.m_5833_() || !player.m_6084_()) continue;
                refresh(player, ModRegistry.SOLSTICE_BLESSING.get(), 0, true);
                refresh(player, MobEffects.f_19603_, 1, false);
                // Fertility, bonfires, birds and sparks run in the player's own level, which need
                // not be the overworld.
                if (player.m_9236_() instanceof ServerLevel level) {
                    fertility(level, player);
                    maybeLightBonfire(level, player);
                    maybeSpawnCrazyBird(level, player);
                    groundFireworks(level, player);
                }
            }
        }
    }

    // ---- efectos -----------------------------------------------------------

    private static void refresh(ServerPlayer player, MobEffect effect, int amplifier, boolean showIcon) {
        MobEffectInstance current = player.m_21124_(effect);
        // The effect is renewed once fewer than 100 ticks remain. Checks come every 20 ticks and
        // each renewal lasts 240, so the effect never lapses. A fresh 240 drops below 100 after
        // about seven checks.
        if (current == null || current.m_19557_() < 100) {
            // No ambient flag and no particles. The icon shows only when showIcon is set.
            player.m_7292_(new MobEffectInstance(effect, EFFECT_TICKS, amplifier, false, false, showIcon));
        }
    }

    private static void removeOurs(ServerPlayer player, MobEffect effect) {
        MobEffectInstance current = player.m_21124_(effect);
        if (current != null && current.m_19557_() <= EFFECT_TICKS) player.m_21195_(effect);
    }

    /** Fertilidad en las cercanías del jugador: algo de bonemeal al azar y un empujoncito
     *  a los animales criables. */
    private static void fertility(ServerLevel level, ServerPlayer player) {
        BlockPos origin = player.m_20183_();
        for (int i = 0; i < 4; i++) {
            // Four random blocks are tried, within -10..10 horizontally and -2..2 vertically from
            // the player.
            BlockPos pos = origin.m_7918_(
                    level.f_46441_.m_188503_(21) - 10, level.f_46441_.m_188503_(5) - 2, level.f_46441_.m_188503_(21) - 10);
            BlockState state = level.m_8055_(pos);
            if (state.m_204336_(BlockTags.f_13073_) || state.m_204336_(BlockTags.f_13104_)) {
                // A new bone meal stack is made for each use, so the player's inventory is never
                // consumed.
                BoneMealItem.applyBonemeal(new ItemStack(Items.f_42499_), level, pos, player);
            }
        }
        for (Animal animal : level.m_45976_(Animal.class, player.m_20191_().m_82400_(12))) {
            // Each animal that passes both checks has a 4% chance per second.
            if (animal.m_146764_() == 0 && !animal.m_27593_() && level.f_46441_.m_188500_() < 0.04) {
                animal.m_27595_(null);
            }
        }
    }

    /** Chispas y llamas a ras de suelo en unos cuantos puntos cercanos al azar, y a veces
     *  un cohete festivo. Nunca sobre fluidos. */
    private static void groundFireworks(ServerLevel level, ServerPlayer player) {
        for (int i = 0; i < 5; i++) {
            // Five columns are tried, each within -28..28 blocks of the player on both axes.
            int bx = player.m_146903_() + level.f_46441_.m_188503_(57) - 28;
            int bz = player.m_146907_() + level.f_46441_.m_188503_(57) - 28;
            // Block coordinates are shifted by 4 to get chunk coordinates (16 blocks per chunk). A
            // column that fails this check is skipped with no retry.
            if (!level.m_7232_(bx >> 4, bz >> 4)) continue;
            int by = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, bx, bz);
            if (!level.m_6425_(new BlockPos(bx, by - 1, bz)).m_76178_()) continue; // no sobre fluidos
            level.m_8767_(ParticleTypes.f_123815_, bx + 0.5, by + 0.1, bz + 0.5, 14, 0.25, 0.05, 0.25, 0.15);
            level.m_8767_(ParticleTypes.f_123744_, bx + 0.5, by + 0.1, bz + 0.5, 4, 0.2, 0.05, 0.2, 0.04);
            if (level.f_46441_.m_188503_(2) == 0) { // la mitad de las veces
                FestiveFireworks.launch(level, bx + 0.5, by + 0.2, bz + 0.5,
                        level.f_46441_, FestiveFireworks.MULTI, 1);
            }
        }
    }

    /**
     * A veces hace aparecer, solo en el overworld, un pájaro loco ligado al evento en un
     * sitio libre entre 24 y 39 bloques del jugador, si no hay otro a menos de 96 bloques.
     * Si no encuentra sitio, lo intenta en el siguiente chequeo.
     */
    private static void maybeSpawnCrazyBird(ServerLevel level, ServerPlayer viewer) {
        // Only in the overworld, and only 4% of the checks per player.
        if (level.m_46472_() != Level.f_46428_) return;
        if (level.f_46441_.m_188500_() > 0.04) return;
        // The search uses a box that reaches 96 blocks from the player on each axis, not a sphere.
        if (!level.m_45976_(CrazyBirdEntity.class,
                viewer.m_20191_().m_82400_(96.0)).isEmpty()) return;
        BlockPos origin = viewer.m_20183_();
        for (int attempt = 0; attempt < 8; attempt++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            // Distance is 24..39 blocks. Rounding to whole blocks can shift it by up to about one
            // block.
            double dist = 24 + level.f_46441_.m_188503_(16);
            int bx = origin.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int bz = origin.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            if (!level.m_7232_(bx >> 4, bz >> 4)) continue;
            BlockPos pos = new BlockPos(bx, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, bx, bz), bz);
            if (!RainbowSpawner.isFreeSpot(level, pos)) continue;
            CrazyBirdEntity bird = ModRegistry.CRAZY_BIRD.get().m_20615_(level);
            // If creation returns null, the whole try is dropped, not just this attempt.
            if (bird == null) return;
            bird.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    level.f_46441_.m_188501_() * 360f, 0f);
            // Marked as tied to this event.
            bird.setEventBound(true);
            level.m_7967_(bird);
            viewer.m_5661_(Component.m_237115_("message.treasure_rainbow.crazy_bird_appeared"), true);
            return;
        }
    }

    /**
     * Enciende, a veces, una fogata natural a entre 20 y 39 bloques del jugador, salvo que
     * la anterior de ese jugador siga en pie y a menos de 60 bloques.
     */
    private static void maybeLightBonfire(ServerLevel level, ServerPlayer player) {
        // An 8% chance per player per check.
        if (level.f_46441_.m_188500_() > BONFIRE_CHANCE) return;
        BlockPos last = LAST_BONFIRE.get(player.m_20148_());
        if (last != null && level.m_8055_(last).m_60713_(ModRegistry.SAN_JUAN_BONFIRE.get())
                && last.m_123331_(player.m_20183_()) < 3600) return; // la anterior sigue viva y al alcance
        BlockPos origin = player.m_20183_();
        for (int attempt = 0; attempt < 8; attempt++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            // Distance is 20..39 blocks. There are up to eight attempts, and each stops at the
            // first spot that passes.
            double dist = 20 + level.f_46441_.m_188503_(20);
            int bx = origin.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int bz = origin.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            if (!level.m_7232_(bx >> 4, bz >> 4)) continue;
            BlockPos pos = new BlockPos(bx, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, bx, bz), bz);
            BlockPos below = pos.m_7495_();
            // All four checks must pass, on both the target block and the block beneath it.
            if (level.m_8055_(pos).m_247087_() && level.m_6425_(pos).m_76178_()
                    && level.m_8055_(below).m_60783_(level, below, Direction.UP)
                    && level.m_8055_(below).m_60819_().m_76178_()) {
                // Flag 3 updates neighbours and sends the change to clients.
                level.m_7731_(pos, ModRegistry.SAN_JUAN_BONFIRE.get().m_49966_()
                        .m_61124_(SanJuanBonfireBlock.NATURAL, true), 3);
                // The position is kept per player and only in memory, so it is lost on restart or
                // when the night stops.
                LAST_BONFIRE.put(player.m_20148_(), pos);
                return;
            }
        }
    }
}
