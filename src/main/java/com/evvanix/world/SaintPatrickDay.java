package com.evvanix.world;

import com.evvanix.ModRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Día de San Patricio: cada cambio de día del overworld tiene un 6% de probabilidad de
 * empezar la fiesta; dura ese día y termina sola con el siguiente cambio de día.
 *
 * <ul>
 *   <li>Efectos renovados mientras dura: el propio de San Patricio y otros tres
 *       de apoyo.</li>
 *   <li>Un escudo de absorción de diez puntos, una vez por jugador y por fiesta.</li>
 *   <li>Comer durante la fiesta rellena el escudo si está por debajo.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class SaintPatrickDay {

    /** Probabilidad de que un día nuevo empiece la fiesta (6%). */
    public static final double START_CHANCE = 0.06;
    /** Escudo de absorción que da la fiesta (diez puntos). */
    public static final float SHIELD = 10.0f;

    /**
     * Key in the player's persistent data. It holds the eventId of the fiesta whose shield that
     * player has already received.
     */
    private static final String SHIELD_KEY = "treasure_rainbow_shield_event";
    /** Duración de los efectos propios, renovados cada segundo. */
    private static final int EFFECT_TICKS = 240;

    private SaintPatrickDay() {}

    /** ¿Está activa la fiesta? */
    public static boolean isActive(MinecraftServer server) {
        // A null server counts as no fiesta.
        return server != null && SaintPatrickData.get(server.m_129783_()).active;
    }

    public static boolean isActive(ServerLevel level) {
        return isActive(level.m_7654_());
    }

    /** Inicio forzado —también el que usa el sorteo diario—. Devuelve {@code false}
     *  si ya estaba en marcha. Reparte el escudo y anuncia con toda la parafernalia. */
    public static boolean start(MinecraftServer server) {
        SaintPatrickData data = SaintPatrickData.get(server.m_129783_());
        if (data.active) {
            return false;
        }
        data.active = true;
        // Every start gets a new id, so the id stored on each player no longer matches and the
        // shield is handed out again.
        data.eventId++;
        data.m_77762_();
        Component title = Component.m_237115_("message.treasure_rainbow.saint_start.title");
        Component subtitle = Component.m_237115_("message.treasure_rainbow.saint_start.subtitle");
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 80, 30));
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
            player.m_6330_(SoundEvents.f_12496_, SoundSource.PLAYERS, 1f, 1f);
            // The shield and effects arrive with the announcement, not a second later.
            applyTo(player, data);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.saint_start.chat"), false);
        return true;
    }

    /** Fin anticipado. Devuelve {@code false} si no había ninguna. */
    public static boolean stop(MinecraftServer server) {
        SaintPatrickData data = SaintPatrickData.get(server.m_129783_());
        if (!data.active) {
            return false;
        }
        data.active = false;
        data.m_77762_();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            clearFrom(player);
        }
        server.m_6846_().m_240416_(
                Component.m_237115_("message.treasure_rainbow.saint_end"), false);
        return true;
    }

    /** Ritmo de cada segundo: cambio de día → sorteo o fin; y mantener vivos los
     *  efectos que la fiesta reparte. */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.m_129921_() % 20 != 0) {
            return;
        }
        ServerLevel overworld = server.m_129783_();
        SaintPatrickData data = SaintPatrickData.get(overworld);
        // Los días del overworld se cuentan por la hora del día.
        long day = overworld.m_46468_() / 24000L;
        // No roll happens on load, so restarting the server never gives an extra chance at a
        // fiesta.
        if (data.lastDay < 0) {
            data.lastDay = day; // mundo recién cargado: se siembra sin sortear
            data.m_77762_();
        } else if (day != data.lastDay) {
            data.lastDay = day;
            data.m_77762_();
            // Stopping and rolling are exclusive, so the day that ends a fiesta can never start
            // the next one.
            if (data.active) {
                stop(server);
            } else if (overworld.f_46441_.m_188500_() < START_CHANCE) {
                start(server);
            }
        }
        // Read again after a possible start. start already calls applyTo, and calling it again is
        // harmless because of the eventId check.
        if (data.active) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                applyTo(player, data);
            }
        }
    }

    /** Al entrar, si no hay fiesta, se le quitan el escudo y los efectos que pudieran
     *  haber quedado. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !isActive(player.m_20194_())) {
            clearFrom(player);
        }
    }

    /** Al reaparecer se olvida el escudo entregado, para que la fiesta lo vuelva a dar. */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Removing the key makes the next applyTo, within a second while the fiesta lasts,
            // give the shield again.
            player.getPersistentData().m_128473_(SHIELD_KEY);
        }
    }

    /** Al terminar de comer algo durante la fiesta, el escudo se rellena si está por
     *  debajo de su valor. */
    @SubscribeEvent
    public static void onEat(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!event.getItem().m_41614_() || !isActive(player.m_20194_())) {
            return;
        }
        // Absorption is only raised to SHIELD, never lowered. Values above 10 from other sources
        // are left alone.
        if (player.m_6103_() < SHIELD) {
            player.m_7911_(SHIELD);
            player.m_9236_().m_5594_(null, player.m_20183_(),
                    SoundEvents.f_144243_, SoundSource.PLAYERS, 0.8f, 1.5f);
        }
    }

    /** Efectos + escudo mientras dure la fiesta. */
    private static void applyTo(ServerPlayer player, SaintPatrickData data) {
        if (player.m_5833_() || !player.m_6084_()) {
            return; // en fantasma no toca la barra de absorción
        }
        refresh(player, ModRegistry.SAINT_PATRICK.get(), true);
        refresh(player, MobEffects.f_19621_, false);
        refresh(player, MobEffects.f_19608_, false);
        refresh(player, MobEffects.f_19607_, false);
        CompoundTag tag = player.getPersistentData();
        // A player without the key reads 0, and eventId is at least 1 once a fiesta has started,
        // so the ids differ and the shield is given.
        if (tag.m_128451_(SHIELD_KEY) != data.eventId) {
            // Escudo aún no entregado en esta fiesta.
            tag.m_128405_(SHIELD_KEY, data.eventId);
            player.m_7911_(SHIELD);
        }
    }

    private static void refresh(ServerPlayer player, MobEffect effect, boolean showIcon) {
        MobEffectInstance current = player.m_21124_(effect);
        if (current == null || current.m_19557_() < 100) {
            player.m_7292_(new MobEffectInstance(effect, EFFECT_TICKS, 0, false, false, showIcon));
        }
    }

    /** Se va la fiesta: qué ha repartido se desvanece con ella. */
    private static void clearFrom(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        if (tag.m_128441_(SHIELD_KEY)) {
            tag.m_128473_(SHIELD_KEY);
            // Absorption is set to 0 whatever its source, but only for players who carry the key.
            player.m_7911_(0f);
        }
        removeOurs(player, ModRegistry.SAINT_PATRICK.get());
        removeOurs(player, MobEffects.f_19621_);
        removeOurs(player, MobEffects.f_19608_);
        removeOurs(player, MobEffects.f_19607_);
    }

    /** Solo se quita el efecto si la instancia es la nuestra: uno del mismo tipo que
     *  dure más que los nuestros no se toca. */
    private static void removeOurs(ServerPlayer player, MobEffect effect) {
        MobEffectInstance current = player.m_21124_(effect);
        if (current != null && current.m_19557_() <= EFFECT_TICKS) {
            player.m_21195_(effect);
        }
    }
}
