/*
 * Drives a rainbow feature for the "treasure_rainbow" mod from Forge events, and registers its
 * admin commands. On every end-phase tick of one server level, onLevelTick keeps the static fields
 * wasRaining and afterRain up to date. Every CHECK_INTERVAL ticks it then rolls once per player
 * and asks RainbowSpawner for a rainbow, or on St. Patrick's Day for a wandering leprechaun.
 * onRegisterCommands builds the /rainbow test commands and start/stop trees for each seasonal
 * event class. Each tree is gated by source.m_6761_(2), and each command returns 1 or 0 depending
 * on whether the call succeeded.
 */
package com.evvanix.world;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public class RainbowEvents {

    /**
     * Interval in m_46467_() units between rainbow rolls; with 400, only values such as 800 or
     * 1200 pass the check below.
     */
    private static final int CHECK_INTERVAL = 400;
    /**
     * Chance for each player on each check outside the after-rain window and outside St. Patrick's
     * Day.
     */
    private static final double BASE_CHANCE = 0.06;
    /**
     * Raised chance, used while afterRain is positive or St. Patrick's Day is active.
     */
    private static final double AFTER_RAIN_CHANCE = 0.40;
    /**
     * Length of the after-rain window that afterRain counts down from.
     */
    private static final int AFTER_RAIN_TICKS = 6000;
    /**
     * Chance on St. Patrick's Day, checked separately for each player that got no rainbow on that
     * check.
     */
    private static final double WANDERING_LEPRECHAUN_CHANCE = 0.03;

    /**
     * Raining state seen on the previous processed tick; it starts false, so the first tick after
     * class load can never count as rain stopping.
     */
    private static boolean wasRaining = false;
    /**
     * Ticks left in the after-rain window; zero means the window is closed.
     */
    private static int afterRain = 0;

    /**
     * Runs on every level tick, but the filters below reduce the work to one level, one phase and
     * one tick in every CHECK_INTERVAL.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase continues, so the handler acts once per tick; client-side levels fail
        // the ServerLevel pattern and return.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        // Only the level whose m_46472_() equals Level.f_46428_ goes on, so the shared static rain
        // fields follow that single level.
        if (level.m_46472_() != Level.f_46428_) return;

        // Rain tracking runs on every tick, before the interval check, so a switch from rain to
        // clear between two checks is never missed.
        boolean raining = level.m_46471_();
        // Only a change from raining to not raining opens the window; staying clear does not reset
        // it.
        if (wasRaining && !raining) afterRain = AFTER_RAIN_TICKS;
        wasRaining = raining;
        // On the tick rain stops, the window is set to 6000 and then drops to 5999 here, so it
        // stays open for the next 5998 ticks and is closed 5999 ticks later.
        if (afterRain > 0) afterRain--;

        // Decay above has already happened; from here on, only ticks where m_46467_() is a
        // multiple of 400 roll, e.g. 801 returns.
        if (level.m_46467_() % CHECK_INTERVAL != 0L) return;
        // No rolls while raining or while m_46461_() is false, even inside the after-rain window.
        if (raining || !level.m_46461_()) return;

        // Read once per check and shared by every player in the loop below.
        boolean saintDay = SaintPatrickDay.isActive(level);
        // For example, 2000 ticks after rain stopped afterRain is 3999, so the chance is 0.40; a
        // day with no recent rain and no festival uses 0.06.
        double chance = (afterRain > 0 || saintDay) ? AFTER_RAIN_CHANCE : BASE_CHANCE;
        // Each player gets an independent roll, so two players can each get a rainbow on the same
        // check.
        for (ServerPlayer player : level.m_6907_()) {
            // Players for whom m_5833_() is true get neither a rainbow nor a leprechaun.
            if (player.m_5833_()) continue;
            // The draw uses <=, so a value equal to chance still counts as a hit.
            if (level.f_46441_.m_188500_() <= chance) {
                // The tick path passes false and SPECIAL_AUTO. The commands pass true and
                // SPECIAL_NEVER or SPECIAL_ALWAYS.
                RainbowSpawner.Result result = RainbowSpawner.trySpawnNear(level, player, false,
                        RainbowSpawner.SPECIAL_AUTO);
                // A null result means the spawner placed nothing; control then falls through to
                // the leprechaun roll as if the draw had missed.
                if (result != null) {
                    // continue skips the leprechaun roll, so one player gets at most one spawn per
                    // check.
                    RainbowSpawner.announce(player, result.special());
                    continue;
                }
            }
            // No rainbow for this player: on St. Patrick's Day a leprechaun may wander by instead
            if (saintDay && level.f_46441_.m_188500_() < WANDERING_LEPRECHAUN_CHANCE) {
                // This is a second, separate draw, so the leprechaun chance is 0.03 on top of any
                // missed rainbow roll.
                RainbowSpawner.spawnWanderingLeprechaun(level, player);
            }
        }
    }

    /**
     * Called with the dispatcher Forge supplies; each helper below registers its own root literal
     * on that same dispatcher.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // "/rainbow" calls spawnTestRainbow with SPECIAL_NEVER, and "/rainbow leprechaun" calls it
        // with SPECIAL_ALWAYS. Both need m_6761_(2) on the source.
        event.getDispatcher().register(
                Commands.m_82127_("rainbow")
                        .requires(source -> source.m_6761_(2))
                        .executes(ctx -> spawnTestRainbow(ctx, RainbowSpawner.SPECIAL_NEVER))
                        .then(Commands.m_82127_("leprechaun")
                                .executes(ctx -> spawnTestRainbow(ctx, RainbowSpawner.SPECIAL_ALWAYS)))
        );
        // Registration order among these helpers does not matter, because each one uses a distinct
        // root name.
        registerSanJuan(event.getDispatcher());
        registerChristmasAndValentine(event.getDispatcher());
        registerBusojaras(event.getDispatcher());
        registerUpHellyAa(event.getDispatcher());
        registerCagaTio(event.getDispatcher());

        // /saintpatrick start|stop -> forces St. Patrick's Day on or off.
        event.getDispatcher().register(
                Commands.m_82127_("saintpatrick")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            // ok is false when start refuses, which selects the "already" message
                            // key and a result of 0.
                            boolean ok = SaintPatrickDay.start(ctx.getSource().m_81377_());
                            // The message is built inside a supplier that captures ok, which works
                            // because ok is never reassigned; true is passed as the second
                            // argument for every toggle command here.
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.saint_command_started"
                                    : "message.treasure_rainbow.saint_command_already"), true);
                            // Brigadier gets 1 on success and 0 otherwise, so callers such as
                            // command blocks can tell the outcomes apart.
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = SaintPatrickDay.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.saint_command_stopped"
                                    : "message.treasure_rainbow.saint_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Same start/stop shape as /saintpatrick, delegating to SaintJohnNight with the "sanjuan"
     * message keys.
     */
    private static void registerSanJuan(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("sanjuan")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = SaintJohnNight.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.sanjuan_command_started"
                                    : "message.treasure_rainbow.sanjuan_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = SaintJohnNight.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.sanjuan_command_stopped"
                                    : "message.treasure_rainbow.sanjuan_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Registers two separate roots, /christmas with an extra sleigh branch and /valentine, each
     * gated by m_6761_(2).
     */
    private static void registerChristmasAndValentine(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /christmas start|stop|sleigh
        dispatcher.register(
                Commands.m_82127_("christmas")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = ChristmasEvent.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.christmas_command_started"
                                    : "message.treasure_rainbow.christmas_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = ChristmasEvent.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.christmas_command_stopped"
                                    : "message.treasure_rainbow.christmas_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("sleigh").executes(ctx -> {
                            // The sleigh branch needs a player from m_81375_(), unlike start and
                            // stop, which only use m_81377_().
                            ServerPlayer player = ctx.getSource().m_81375_();
                            // The sleigh goes into the player's own level from m_9236_(); if that
                            // is not a ServerLevel, ok is false and spawnSleigh is never called.
                            boolean ok = player.m_9236_() instanceof ServerLevel level
                                    && ChristmasEvent.spawnSleigh(level, player);
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.sleigh_command_ok"
                                    : "message.treasure_rainbow.sleigh_command_fail"), true);
                            return ok ? 1 : 0;
                        }))
        );
        // /valentine start|stop
        dispatcher.register(
                Commands.m_82127_("valentine")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = ValentineEvent.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.valentine_command_started"
                                    : "message.treasure_rainbow.valentine_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = ValentineEvent.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.valentine_command_stopped"
                                    : "message.treasure_rainbow.valentine_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Start/stop pair for BusojarasEvent, with the same 1/0 result and message-key scheme.
     */
    private static void registerBusojaras(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("busojaras")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = BusojarasEvent.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.busojaras_command_started"
                                    : "message.treasure_rainbow.busojaras_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = BusojarasEvent.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.busojaras_command_stopped"
                                    : "message.treasure_rainbow.busojaras_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Start/stop pair for UpHellyAaEvent, with the same 1/0 result and message-key scheme.
     */
    private static void registerUpHellyAa(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("uphellyaa")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = UpHellyAaEvent.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.uphellyaa_command_started"
                                    : "message.treasure_rainbow.uphellyaa_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = UpHellyAaEvent.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.uphellyaa_command_stopped"
                                    : "message.treasure_rainbow.uphellyaa_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Start/stop pair for CagaTioEvent, with the same 1/0 result and message-key scheme.
     */
    private static void registerCagaTio(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("cagatio")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start").executes(ctx -> {
                            boolean ok = CagaTioEvent.start(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.cagatio_command_started"
                                    : "message.treasure_rainbow.cagatio_command_already"), true);
                            return ok ? 1 : 0;
                        }))
                        .then(Commands.m_82127_("stop").executes(ctx -> {
                            boolean ok = CagaTioEvent.stop(ctx.getSource().m_81377_());
                            ctx.getSource().m_288197_(() -> Component.m_237115_(ok
                                    ? "message.treasure_rainbow.cagatio_command_stopped"
                                    : "message.treasure_rainbow.cagatio_command_not_active"), true);
                            return ok ? 1 : 0;
                        }))
        );
    }

    /**
     * Shared body of both /rainbow forms; specialMode is the only difference between them.
     */
    private static int spawnTestRainbow(CommandContext<CommandSourceStack> ctx, int specialMode) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        // Spawns in the source's level from m_81372_() around the source player, passing true,
        // which only the command path does.
        RainbowSpawner.Result result = RainbowSpawner.trySpawnNear(ctx.getSource().m_81372_(), player, true, specialMode);
        // Feedback goes only to the calling player through m_5661_, not to other sources, and the
        // key depends on whether a Result came back.
        player.m_5661_(Component.m_237115_(result != null
                ? "message.treasure_rainbow.command_ok"
                : "message.treasure_rainbow.command_fail"), false);
        // Returns 1 when a Result came back and 0 when trySpawnNear returned null.
        return result != null ? 1 : 0;
    }
}
