/*
 * Checks, on a client level joined fresh before each test, that the Christmas Spirit effect
 * scatters snow above the local player only while the game is unpaused and the sky is open, and
 * that mod blocks and mobs send their ambient particles. Setup puts a new client level and local
 * player on the shared game instance. Teardown clears both and unpauses, so each test starts from
 * no client. Flakes are counted from the level's recorded particle list before and after each
 * client tick.
 */
package com.evvanix.client;

import static org.junit.jupiter.api.Assertions.*;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Client snow and ambient particles, on the client's level. */
class ClientParticlesTest extends GameTestBase {
    /**
     * One game instance shared by every test; leave() undoes what join() sets on it.
     */
    private final Minecraft mc = Minecraft.m_91087_();
    private ClientLevel client;
    private LocalPlayer local;

    @BeforeEach
    void join() {
        client = mc.f_91073_ = new ClientLevel();
        // The local player is built from the server-side player's m_19879_ value, which ties the
        // two together.
        local = mc.f_91074_ = new LocalPlayer(client, "Player", player.m_19879_());
        // The flake bounds checked below are measured from this spot, x and z 0.5 at y 64.
        local.m_6034_(0.5, 64, 0.5);
    }

    @AfterEach
    void leave() {
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        // A paused flag left set would stop the snow in the next test.
        mc.paused = false;
    }

    private long count(ParticleOptions type) {
        // Particles are matched with ==, so only the shared type constant counts, not an equal
        // copy of it.
        return client.particles.stream().filter(p -> p == type).count();
    }

    /** Client ticks; true when no tick sent more than 22 flakes. */
    private boolean ticks(int n) {
        // Stays true only if each of the n ticks adds 22 flakes or fewer; &= keeps an earlier
        // false.
        boolean atMost22 = true;
        for (int i = 0; i < n; i++) {
            long before = count(ParticleTypes.f_175821_);
            mc.tick();
            atMost22 &= count(ParticleTypes.f_175821_) - before <= 22;
        }
        return atMost22;
    }

    @Test
    void christmasSpiritSnowsAroundTheLocalPlayer() {
        local.m_7292_(new MobEffectInstance(ModRegistry.CHRISTMAS_SPIRIT.get(), 400, 0));
        assertTrue(ticks(20));
        // The cap held and the total is exactly 20 × 22 = 440, so each of the 20 ticks sent
        // exactly 22.
        assertEquals(20 * 22, count(ParticleTypes.f_175821_));
        for (double[] p : client.particlePositions) {
            // Flakes sit 3 to under 15 blocks above the player's y of 64, so y 67 to 79, and
            // within 17 blocks of x and z 0.5.
            assertTrue(p[1] >= 67 && p[1] < 79 && Math.abs(p[0] - 0.5) <= 17 && Math.abs(p[2] - 0.5) <= 17);
        }
    }

    @Test
    void snowNeedsTheEffectAnUnpausedGameAndOpenSky() {
        assertTrue(ticks(10));
        // With no effect on, nothing snows.
        assertEquals(0, count(ParticleTypes.f_175821_));
        local.m_7292_(new MobEffectInstance(ModRegistry.CHRISTMAS_SPIRIT.get(), 400, 0));
        // With the effect on but the game paused, there is still nothing.
        mc.paused = true;
        assertTrue(ticks(10));
        assertEquals(0, count(ParticleTypes.f_175821_));
        mc.paused = false;
        // A stone roof at y 72 over the whole square: the surface is 73, and flakes under it are dropped.
        for (int x = -17; x <= 18; x++) {
            // x and z from -17 to 18 cover every block the flake square, 0.5 ± 17, can reach.
            for (int z = -17; z <= 18; z++) client.m_7731_(new BlockPos(x, 72, z), Blocks.f_50069_.m_49966_(), 3);
        }
        assertTrue(ticks(20));
        long flakes = count(ParticleTypes.f_175821_);
        // Flakes start from y 67, and those below the surface of 73 are dropped, so some remain
        // but fewer than 440.
        assertTrue(flakes > 0 && flakes < 20 * 22, "flakes " + flakes);
        assertTrue(client.particlePositions.stream().allMatch(p -> p[1] >= 73));
    }

    @Test
    void blocksAndMobsSendAmbientParticlesOnTheClient() {
        BlockPos pos = new BlockPos(3, 64, 3);
        // A fixed seed keeps the random display ticks repeatable.
        RandomSource random = RandomSource.m_216335_(6L);
        BlockState chest = ModRegistry.RAINBOW_CHEST.get().m_49966_();
        BlockState[] states = {ModRegistry.GIFT.get().m_49966_(), ModRegistry.GOLD_CAULDRON.get().m_49966_(),
                ModRegistry.SAN_JUAN_BONFIRE.get().m_49966_(), chest.m_61124_(RainbowChestBlock.SPARKLING, true)};
        // Matches states by index; null means the first particle must be dust rather than a set
        // type.
        ParticleOptions[] first = {ParticleTypes.f_123810_, null, ParticleTypes.f_123744_, null};
        for (int b = 0; b < states.length; b++) {
            client.particles.clear();
            // Forty display ticks, so particles that depend on chance still appear with this seed.
            for (int i = 0; i < 40; i++) states[b].m_60734_().m_214162_(states[b], client, pos, random);
            assertFalse(client.particles.isEmpty(), states[b].toString());
            assertTrue(first[b] == null ? client.particles.get(0) instanceof DustParticleOptions
                    : client.particles.contains(first[b]), states[b].toString());
        }
        // One of the blocks above also plays this sound while it ticks.
        assertTrue(client.sounds.contains(SoundEvents.f_11784_));
        // A chest that no longer sparkles sends nothing.
        client.particles.clear();
        // chest is the default state, with SPARKLING not set to true.
        for (int i = 0; i < 40; i++) chest.m_60734_().m_214162_(chest, client, pos, random);
        assertTrue(client.particles.isEmpty());

        // Mobs on the client's level: each sends its own particle while the client ticks them.
        EntityType<?>[] mobs = {ModRegistry.LEPRECHAUN.get(), ModRegistry.CUPID.get(), ModRegistry.BUSO.get(),
                ModRegistry.GUIZER.get(), ModRegistry.CRAZY_BIRD.get(), ModRegistry.CAGA_TIO.get()};
        // sent[m] is the particle expected from mobs[m]; two pairs share a type.
        ParticleOptions[] sent = {ParticleTypes.f_123748_, ParticleTypes.f_123750_, ParticleTypes.f_123758_,
                ParticleTypes.f_123744_, ParticleTypes.f_123744_, ParticleTypes.f_123758_};
        for (int m = 0; m < mobs.length; m++) {
            // Made on the client level, so only client ticking drives it.
            Entity mob = mobs[m].m_20615_(client);
            mob.m_6034_(0.5, 64, 5.5);
            client.m_7967_(mob);
            client.particles.clear();
            // Two hundred client ticks give each mob time to send its particle; the cap result is
            // ignored here.
            ticks(200);
            // An unfed Caga Tio gives no hint; fed three times it does.
            assertEquals(m == 5, client.particles.isEmpty(), mobs[m].toString());
            if (m == 5) {
                // Fed three times through its right-click on the server; the client gets only its synched data.
                Entity fed = mobs[m].m_20615_(level);
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_, 3));
                for (int i = 0; i < 3; i++) ((Mob) fed).m_6096_(player, InteractionHand.MAIN_HAND);
                // Copies the fed mob's synched data onto the client mob, as the server's sync
                // would deliver it.
                fed.m_20088_().sendTo(mob.m_20088_());
                ticks(200);
            }
            assertTrue(client.particles.contains(sent[m]), mobs[m].toString());
            // Removed so that only the next mob ticks and sends particles.
            mob.m_146870_();
        }
    }
}
