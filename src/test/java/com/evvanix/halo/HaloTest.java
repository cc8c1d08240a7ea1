/*
 * Exercises the worn angel halo on a server player. The helpers put a halo in the main hand and
 * use it, read what the client halo cache holds under the player's entity id, and count either the
 * halo sync packets a connection received or the halo item entities in the level. The tests check
 * the perks after some ticks and that the health bonus leaves with the halo. They also check the
 * drop on death against the kept-inventory rule, and that every change or resend fills the owner's
 * cache and reaches a watching player's connection.
 */
package com.evvanix.halo;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.net.HaloSyncPacket;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** The worn halo's perks and its sync (one test each), then the rules under them: the perks, its fate on death, and its sync to the clients. */
class HaloTest extends GameTestBase {

    /**
     * A fresh single halo is placed and then used, so the wearing goes through the item's own use
     * path rather than a direct data write.
     */
    private void wear(ServerPlayer p) {
        p.m_21008_(MAIN_HAND, new ItemStack(ModRegistry.ANGEL_HALO.get()));
        use(p, MAIN_HAND);
    }

    /** The halo on the client, as the sync filed it. */
    private boolean clientSees(ServerPlayer p) {
        // Only the item is compared, so the cached stack's count and tags do not matter here.
        return ClientHaloCache.get(p.m_19879_()).m_41720_() == ModRegistry.ANGEL_HALO.get();
    }

    private static long syncs(ServerPlayer p) {
        // Only halo sync messages are counted among everything the connection recorded, so other
        // traffic to the player leaves the number unchanged.
        return p.f_8906_.received.stream().filter(m -> m instanceof HaloSyncPacket).count();
    }

    private long haloDrops() {
        // Every item entity in the level whose stack is a halo counts once, whatever its stack
        // size.
        return level.entities().stream().filter(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == ModRegistry.ANGEL_HALO.get()).count();
    }

    @Test
    void wornHaloGivesItsPerks() {
        wear(player);
        tick(10);
        // Both health readings are 30 after ten ticks, so the cap is raised and current health is
        // raised with it, not left at the old value.
        assertEquals(30, player.m_21233_());
        assertEquals(30, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19608_));
        // The player is lifted twenty blocks above y 64; after 60 ticks it stands at 64 with
        // health still 30, so the landing costs nothing.
        player.m_6034_(0.5, 84, 0.5);
        tick(60);
        assertEquals(64, player.m_20186_(), 0.01);
        assertEquals(30, player.m_21223_());
        // The zombie is created but never added to the level; it only serves as the attacker named
        // in the damage source.
        Zombie zombie = Zombie.TYPE.m_20615_(level);
        player.m_6469_(new DamageSource("mob", zombie), 4);
        // One hit leaves effects on the attacker: one at amplifier 0, and another lasting 200
        // ticks at amplifier 1.
        assertEquals(0, zombie.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(200, zombie.m_21124_(MobEffects.f_19613_).m_19557_());
        assertEquals(1, zombie.m_21124_(MobEffects.f_19613_).m_19564_());
        // Damage whose source is the player itself must not put the retaliation effect on the
        // player.
        player.m_6469_(new DamageSource("mob", player), 1);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void healthBonusIsAddedOnceAndRemovedWithTheHalo() {
        wear(player);
        // After 300 ticks of wearing the cap is still 30, so later ticks do not stack the bonus
        // again.
        tick(300);
        assertEquals(30, player.m_21233_());
        // Removing the halo through the click handler empties the halo data at once; the cap and
        // health fall back to 20 a few ticks later.
        HaloEvents.handleClick(player);
        assertFalse(HaloData.has(player));
        tick(10);
        assertEquals(20, player.m_21233_());
        assertEquals(20, player.m_21223_());
        // Without the halo, the same fall as in the perks test now costs health.
        player.m_6034_(0.5, 84, 0.5);
        tick(60);
        assertTrue(player.m_21223_() < 20);
    }

    @Test
    void deathDropsTheHaloUnlessInventoryIsKept() {
        wear(player);
        // A hit of 100 kills the player; under the default rule the halo falls as one item entity
        // and the respawned player wears none.
        player.m_6469_(new DamageSource("generic", null), 100);
        assertEquals(1, haloDrops());
        ServerPlayer clone = player.respawn(true);
        assertFalse(HaloData.has(clone));
        // With the game rule set true, a second death carries the halo to the new player and drops
        // nothing, so the drop count stays 1.
        level.m_46469_().set(GameRules.f_46133_, true);
        wear(clone);
        clone.m_6469_(new DamageSource("generic", null), 100);
        ServerPlayer second = clone.respawn(true);
        assertTrue(HaloData.has(second));
        assertEquals(1, haloDrops());
    }

    @Test
    void haloChangeReachesOwnerAndTracker() {
        // The watcher stands five blocks away, close enough to track the player; counting from its
        // current total ignores whatever it received on joining.
        ServerPlayer watcher = server.addPlayer("Watcher", 5.5, 64, 0.5, 0);
        long before = syncs(watcher);
        wear(player);
        assertTrue(clientSees(player));
        // Wearing sends exactly one halo packet to the watcher, while the owner's count is only
        // checked to be nonzero.
        assertEquals(before + 1, syncs(watcher));
        assertTrue(syncs(player) >= 1);
        // Removal sends the watcher one more packet and leaves the shared empty stack in the
        // owner's cache.
        HaloEvents.handleClick(player);
        assertFalse(clientSees(player));
        assertEquals(before + 2, syncs(watcher));
        assertSame(ItemStack.f_41583_, ClientHaloCache.get(player.m_19879_()));
    }

    @Test
    void haloIsResentOnLoginRespawnDimensionChangeAndTracking() {
        wear(player);
        // The owner's cache is cleared before each step, so each later check passes only if a
        // fresh sync arrives.
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
        // A player joining 500 blocks away gets one halo packet, yet nothing refills the owner's
        // cache within a tick.
        ServerPlayer watcher = server.addPlayer("Far", 500, 64, 0.5, 0);
        assertEquals(1, syncs(watcher));
        tick(1);
        assertFalse(clientSees(player));
        // Moving the watcher to 3 blocks away starts tracking, which resends the halo: the watcher
        // gets one more packet and the owner's cache is filled again.
        watcher.m_6034_(3, 64, 0.5);
        tick(1);
        assertTrue(clientSees(player));
        assertEquals(2, syncs(watcher));
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
        // The nether key is built by hand and the dimension-change event is posted directly, with
        // no real teleport; the handler alone must resend.
        ResourceKey<Level> nether = ResourceKey.m_135785_(
                ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension")), new ResourceLocation("minecraft", "the_nether"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.f_46428_, nether));
        assertTrue(clientSees(player));
        ClientHaloCache.set(player.m_19879_(), ItemStack.f_41583_);
        // The respawned player is a new object, and the cache is checked under that object's id.
        ServerPlayer back = player.respawn(false);
        assertTrue(clientSees(back));
    }
}
