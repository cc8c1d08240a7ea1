/*
 * Drives the seven festivals through the shared server, level and player of GameTestBase, checking
 * command return codes, each festival's isActive flag and the chat lines said() collects for a
 * player. The helpers work together: startAll issues every start command, day moves the level
 * clock to a chosen day and time and then ticks so the festival logic sees it, and active reads
 * the seven flags in the order of FESTIVALS, so one index names the same festival in every array.
 * The tests check day changes, nightfall starts, the shield, refusals and repeats, and a restart.
 */
package com.evvanix.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.entity.ElfEntity;
import com.evvanix.entity.RainbowEntity;
import com.evvanix.halo.HaloData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** Restarts, command permissions and the rules under the festivals: day changes, the shield, refusals and repeated commands. */
class FestivalRulesTest extends GameTestBase {

    /**
     * The order matters: active(), the names array below and the rolled indices all follow it, and
     * 1 and 5 are the two nightfall festivals.
     */
    private static final String[] FESTIVALS = {"saintpatrick", "sanjuan", "christmas", "valentine", "busojaras", "uphellyaa", "cagatio"};

    private boolean[] active() {
        return new boolean[]{SaintPatrickDay.isActive(server), SaintJohnNight.isActive(server), ChristmasEvent.isActive(server),
                ValentineEvent.isActive(server), BusojarasEvent.isActive(server), UpHellyAaEvent.isActive(server),
                CagaTioEvent.isActive(server)};
    }

    private void startAll() {
        // Each start must return 1, and the command word is the assertion message when one does
        // not.
        for (String f : FESTIVALS) assertEquals(1, server.runCommand(player, f + " start"), f);
    }

    private void day(long day, long timeOfDay) {
        // A day is 24000 ticks, so day(3, 13000) sets the clock to 3 * 24000 + 13000 = 85000. The
        // 20 ticks that follow let the festivals react to the new time.
        level.setDayTime(day * 24000 + timeOfDay);
        tick(20);
    }

    @Test
    void dayChangesEndFestivalsAndRollNewOnesNeverTwoDaysRunning() {
        startAll();
        tick(20);
        day(1, 1000);
        // A fresh boolean[7] is all false, so this means no festival is left on.
        assertArrayEquals(new boolean[7], active(), "the day change ends every festival");
        for (String end : new String[]{"St Patrick's Day is over.", "San Juan Night is over.", "Christmas is over.",
                "Valentine's Day is over.", "Busójárás is over.", "Up Helly Aa is over.", "The Caga Tió season is over."}) {
            assertTrue(said(player).contains(end), end);
        }
        // Rolled festivals (St Patrick, Christmas, Valentine, Busójárás, Caga Tió) start on some day change,
        // and the day change after a festival day always ends it, never starting it again.
        int[] rolled = {0, 2, 3, 4, 6};
        // before starts as the snapshot taken after day 1, so the first pass compares day 2 with
        // day 1.
        boolean[] seen = new boolean[7], before = active();
        // 598 day changes, all at time 1000; a rolled festival that never comes up in them fails
        // the final check.
        for (long d = 2; d < 600; d++) {
            day(d, 1000);
            boolean[] now = active();
            for (int i : rolled) {
                // True on both the previous day and this one would mean a festival started again
                // on the day change that ended it.
                assertFalse(before[i] && now[i], FESTIVALS[i] + " on two days running, day " + d);
                seen[i] |= now[i];
            }
            // Time 1000 lies before nightfall at 13000, so neither night festival may be on at any
            // checked moment.
            assertFalse(now[1] || now[5], "San Juan and Up Helly Aa wait for nightfall");
            before = now;
        }
        for (int i : rolled) assertTrue(seen[i], FESTIVALS[i] + " never started by itself");
    }

    /** Off after nightfall of otherDay and before it on itsDay, on from 13000 of itsDay; stopped early, not again that day. */
    private void startsAtNightfallOnlyOnItsDays(String command, BooleanSupplier active, long otherDay, long itsDay) {
        // 14000 is after nightfall, so only the wrong day can keep the festival off here.
        day(otherDay, 14000);
        assertFalse(active.getAsBoolean(), command + " on day " + otherDay);
        day(itsDay, 12000);
        assertFalse(active.getAsBoolean(), command + " before nightfall");
        day(itsDay, 13000);
        assertTrue(active.getAsBoolean(), command + " at nightfall of day " + itsDay);
        assertEquals(1, server.runCommand(player, command + " stop"));
        // 13000 plus 120 ticks stays inside the same day, so the once-per-day rule, not a day
        // change, must keep it off.
        tick(100);
        assertFalse(active.getAsBoolean(), command + " stopped early does not start again that day");
    }

    @Test
    void nightFestivalsStartOnlyOnTheirDaysAndOncePerDay() {
        startsAtNightfallOnlyOnItsDays("sanjuan", () -> SaintJohnNight.isActive(server), 2, 3); // odd days
        assertNull(player.m_21124_(MobEffects.f_19603_), "stopping takes Jump Boost away");
        // 13 % 7 is 6, the last day of a 7-day cycle, while 5 % 7 is 5.
        startsAtNightfallOnlyOnItsDays("uphellyaa", () -> UpHellyAaEvent.isActive(server), 5, 13); // the last day of 7
    }

    @Test
    void saintPatrickShieldComesWithEachFiestaAndToLateJoinersAndOnlyOurEffectsAreCleared() {
        // An effect with a 6000-tick duration applied before the fiesta, which stopping the fiesta
        // must leave in place.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 6000, 0, false, false, true));
        assertEquals(1, server.runCommand(player, "saintpatrick start"));
        // Joins after the start; the 20 ticks that follow are when the fiesta must reach it.
        ServerPlayer late = server.addPlayer("Late", 3, 64, 3, 0);
        tick(20);
        assertEquals(10f, late.m_6103_(), "a player joining during the fiesta gets the shield");
        assertEquals(1, server.runCommand(player, "saintpatrick stop"));
        assertNotNull(player.m_21124_(MobEffects.f_19621_), "a longer Luck from elsewhere stays");
        assertNull(late.m_21124_(MobEffects.f_19621_));
        assertEquals(0f, late.m_6103_());
        assertEquals(1, server.runCommand(player, "saintpatrick start"));
        assertEquals(10f, player.m_6103_(), "a new fiesta gives the shield again");

        // A player away while the fiesta ends loses its shield and effects on logging in again.
        server.m_6846_().m_11314_().remove(late);
        level.entities().remove(late);
        day(1, 1000);
        assertEquals(10f, late.m_6103_());
        server.m_6846_().m_11314_().add(late);
        level.addPlayer(late);
        // Adding the player back does not post the login event, so the test posts it to run the
        // festival's login handling.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(late));
        assertEquals(0f, late.m_6103_());
        assertNull(late.m_21124_(ModRegistry.SAINT_PATRICK.get()));
    }

    @Test
    void commandsRefusedWithoutPermissionAndRepeatsReplyAndReturnZero() {
        ServerPlayer guest = server.addPlayer("Guest", 2.5, 64, 2.5, 0);
        assertEquals(0, server.runCommand(guest, "rainbow"));
        assertEquals(0, server.runCommand(guest, "rainbow leprechaun"));
        assertEquals(0, server.runCommand(guest, "christmas sleigh"));
        for (String f : FESTIVALS) assertEquals(0, server.runCommand(guest, f + " start"), f);
        assertArrayEquals(new boolean[7], active());
        // The box is the player's bounding box grown by 100 blocks; no rainbow may have been
        // spawned by the refused commands.
        assertTrue(level.m_45976_(RainbowEntity.class, player.m_20191_().m_82400_(100)).isEmpty());

        String[] names = {"St Patrick's Day", "San Juan Night", "Christmas", "Valentine's Day", "Busójárás", "Up Helly Aa", "The Caga Tió season"};
        for (int i = 0; i < FESTIVALS.length; i++) {
            // Cleared per festival so said() holds only this festival's two replies.
            player.chatLog.clear();
            assertEquals(0, server.runCommand(player, FESTIVALS[i] + " stop"));
            assertEquals(1, server.runCommand(player, FESTIVALS[i] + " start"));
            assertEquals(0, server.runCommand(player, FESTIVALS[i] + " start"));
            assertTrue(said(player).contains(names[i] + " is not on.") && said(player).contains(names[i] + " is already on."), said(player));
        }
        // Seven successful starts with two players on the server give 8 elves, and the refused
        // repeat starts add none.
        assertEquals(8, level.m_45976_(ElfEntity.class, player.m_20191_().m_82400_(100)).size(), "4 per player; a second start brings none");
    }

    @Test
    void rainbowCommandFailsWithoutDryGroundNearby() {
        // No dry ground 24..37 blocks away: the rainbow fails and says so.
        for (int x = -40; x <= 40; x++) for (int z = -40; z <= 40; z++) {
            // Every column outside radius 20 (400 = 20 * 20) up to the 40-block square gets this
            // block at y 64, which covers the whole 24..37 ring.
            if (x * x + z * z > 400) level.m_7731_(new BlockPos(x, 64, z), Blocks.f_49990_.m_49966_(), 3);
        }
        assertEquals(0, server.runCommand(player, "rainbow"));
        assertTrue(said(player).contains("No room for a rainbow here."));
    }

    @Test
    void festivalsSurviveARestartOnTheSameWorld() {
        day(1, 1000);
        // Return codes are not checked because a festival the new day already rolled answers a
        // second start with 0.
        for (String f : FESTIVALS) server.runCommand(player, f + " start"); // the new day may have rolled some already
        HaloData.set(player, new ItemStack(ModRegistry.ANGEL_HALO.get()));
        tick(20);
        // Lowers the shield to 4 so the test can tell a saved value from a newly granted 10.
        player.m_7911_(4f); // the shield took some damage
        restart();
        tick(40);
        assertArrayEquals(new boolean[]{true, true, true, true, true, true, true}, active());
        assertFalse(said(player).contains("is over"), "the clock went on from where it stopped");
        // The player comes back as saved: still wearing the halo, and no second shield this fiesta.
        assertTrue(HaloData.has(player));
        assertEquals(4f, player.m_6103_());
        day(2, 1000);
        // Day 2 is the day change after the start day 1, so every festival must end if both were
        // restored.
        assertArrayEquals(new boolean[7], active(), "the saved day and start day were read back, so the next day ends them all");
    }
}
