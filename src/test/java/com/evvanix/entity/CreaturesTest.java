/*
 * Tests each festival creature on the server level. Each test spawns the creature, ticks the game
 * and calls its click, attack and trade handlers directly, then checks timing, rewards, drops and
 * removal. Helpers spawn at a position, count inventory items, list entities by class and reload
 * an entity from its own save, so fields read only from a tag, such as Life and EventBound, can be
 * set. goesAfter pins removal to an exact tick. The later tests cover the shared rules:
 * festival-bound removal, one gift across a restart, feeding counts, arrow owners, delays during a
 * trade, fading at night and distance checks.
 */
package com.evvanix.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlock;
import com.evvanix.block.RainbowChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** One test per creature, then the rules they rest on: creatures driven through the game's ticking, clicks and hits. */
class CreaturesTest extends GameTestBase {

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // Placed with zero rotation and added to the server level so that it ticks.
        T e = type.m_20615_(level);
        e.m_7678_(x, y, z, 0, 0);
        level.m_7967_(e);
        return e;
    }

    static String text(String key) {
        // Resolves a key under message.treasure_rainbow. to the text the mod sends, for comparing
        // with said().
        return Component.m_237115_("message.treasure_rainbow." + key).getString();
    }

    /** The entity is still there after ticks - 1 game ticks and gone after the next one. */
    void goesAfter(Entity e, int ticks) {
        // Ticking ticks - 1 and then 1 pins removal to the given tick: with 5, it must survive 4
        // ticks and be gone at 5.
        tick(ticks - 1);
        assertFalse(e.m_213877_(), "still there after " + (ticks - 1) + " ticks");
        tick(1);
        assertTrue(e.m_213877_(), "gone after " + ticks + " ticks");
    }

    <T> List<T> all(Class<T> type) {
        // Returns a snapshot, so entities added later need a new call.
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** A sparkling chest with pending loot at pos and a gold cauldron east of it, under a rainbow of the given life. */
    RainbowEntity rainbowOverChest(BlockPos pos, int life) {
        // Flag 3 places the block, which is set sparkling and given the loot table with seed 7, so
        // the rainbow has unclaimed loot to take away.
        level.m_7731_(pos, ModRegistry.RAINBOW_CHEST.get().m_49966_().m_61124_(RainbowChestBlock.SPARKLING, true), 3);
        ((RainbowChestBlockEntity) level.m_7702_(pos)).m_59626_(ModRegistry.TREASURE_LOOT, 7L);
        // The cauldron goes one block east, at x + 1.
        level.m_7731_(pos.m_7918_(1, 0, 0), ModRegistry.GOLD_CAULDRON.get().m_49966_(), 3);
        // Spawned at the chest's centre and then reloaded with Life set, because life is read only
        // from a saved tag.
        return reloaded(spawn(ModRegistry.RAINBOW.get(), pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5),
                tag -> tag.m_128405_("Life", life));
    }

    /** The entity loaded again from its own save, changed by edit, as a saved entity comes back. */
    static <T extends Entity> T reloaded(T e, Consumer<CompoundTag> edit) {
        // Saves the entity, edits the tag and loads it back into the same entity rather than a new
        // one.
        CompoundTag tag = e.m_20240_(new CompoundTag());
        edit.accept(tag);
        e.m_20258_(tag);
        return e;
    }

    @Test
    void rainbowFadesAndTakesItsUnclaimedChestAndCauldron() {
        BlockPos pos = new BlockPos(4, 64, 0);
        // With Life 150, alpha is about 0.5 at tick 50, fading starts at tick 150 and the rainbow
        // is removed at tick 250.
        RainbowEntity rainbow = rainbowOverChest(pos, 150);
        tick(50);
        assertEquals(0.5F, rainbow.getAlpha(0), 0.01F);
        tick(99);
        assertFalse(rainbow.isFading());
        tick(1);
        assertTrue(rainbow.isFading());
        tick(99);
        // At tick 249 the rainbow and the chest are both still there.
        assertFalse(rainbow.m_213877_());
        assertTrue(level.m_8055_(pos).m_60713_(ModRegistry.RAINBOW_CHEST.get()));
        tick(1);
        assertTrue(rainbow.m_213877_());
        // Removal also clears the chest, whose loot was never claimed, and the cauldron beside it.
        assertTrue(level.m_8055_(pos).m_60795_(), "chest with unclaimed loot goes");
        assertTrue(level.m_8055_(pos.m_7918_(1, 0, 0)).m_60795_(), "gold cauldron goes");
    }

    @Test
    void leprechaunTradesCloversAndVanishesAfterItsDelay() {
        LeprechaunEntity lep = spawn(ModRegistry.LEPRECHAUN.get(), 0.5, 64, 2.5);
        // A click makes the player the trading partner and opens exactly one menu.
        lep.m_6096_(player, InteractionHand.MAIN_HAND);
        assertSame(player, lep.m_7962_());
        assertEquals(1, player.menusOpened.size());
        List<MerchantOffer> offers = lep.m_6616_();
        assertTrue(offers.size() >= 13);
        // Every offer costs the clover item.
        for (MerchantOffer o : offers) assertTrue(o.costA.m_150930_(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get()));
        // Completing the first offer drops one experience orb worth 3 to 6.
        lep.m_6996_(offers.get(0));
        ExperienceOrb orb = all(ExperienceOrb.class).get(0);
        assertTrue(orb.value >= 3 && orb.value <= 6);
        lep.m_7189_(null); // the player closes the trading screen
        // The delay of 5 is set after the trade closes, so goesAfter counts down from this point.
        lep.setDespawnDelay(5);
        goesAfter(lep, 5);
    }

    @Test
    void elfGivesOneGiftThenThanks() {
        ElfEntity elf = spawn(ModRegistry.ELF.get(), 0.5, 64, 2.5);
        elf.m_6096_(player, InteractionHand.MAIN_HAND);
        // The second click gives no second gift; said() joins each message with a newline.
        elf.m_6096_(player, InteractionHand.MAIN_HAND);
        assertEquals(1, count(ModRegistry.GIFT_ITEM.get()));
        assertEquals(text("elf_gift") + "\n" + text("elf_thanks") + "\n", said(player));
    }

    int count(net.minecraft.world.item.Item item) {
        int n = 0;
        // Sums the stack sizes of that item over the inventory's main items list.
        for (ItemStack s : player.m_150109_().items) if (s.m_150930_(item)) n += s.m_41613_();
        return n;
    }

    @Test
    void sleighGlidesDropsAGiftThatLandsAndLives800Ticks() {
        SleighEntity sleigh = spawn(ModRegistry.SLEIGH.get(), 0.5, 84, 0.5);
        tick(1);
        // One tick moves the sleigh 0.45 along z, from 0.5 to 0.95, while y holds at 84.
        assertEquals(0.95, sleigh.m_20189_(), 1e-6);
        assertEquals(84, sleigh.m_20186_());
        tick(15);
        FallingBlockEntity gift = all(FallingBlockEntity.class).get(0);
        // By tick 16 a falling gift has spawned at y 82, two blocks below the sleigh.
        assertEquals(82, gift.m_20186_());
        // Allows up to 60 more ticks for the gift to land; it then becomes a gift block at y 64.
        for (int i = 0; i < 60 && !gift.m_213877_(); i++) tick(1);
        assertTrue(gift.m_213877_());
        assertTrue(level.m_8055_(gift.m_20183_()).m_60713_(ModRegistry.GIFT.get()));
        assertEquals(64, gift.m_20183_().m_123342_());
        // A player riding along keeps it company, so only its life ends it.
        for (int t = 0; t < 800 && sleigh.f_19797_ < 799; t++) {
            player.m_6034_(sleigh.m_20185_(), 64, sleigh.m_20189_());
            tick(1);
        }
        assertFalse(sleigh.m_213877_(), "alive for 799 ticks");
        tick(1);
        assertTrue(sleigh.m_213877_(), "gone at 800");
    }

    @Test
    void cupidShotHealsTheHurtPlayer() {
        CupidEntity cupid = spawn(ModRegistry.CUPID.get(), 0.5, 65, 4.5);
        // Health is set to 6 so the heal shows: 6 + 8 = 14 once the arrow hits.
        player.m_21153_(6);
        // The ranged attack spawns one heart arrow owned by the cupid.
        cupid.m_6504_(player, 1.0F);
        HeartArrowEntity arrow = all(HeartArrowEntity.class).get(0);
        assertSame(cupid, arrow.m_19749_());
        // Allows up to 40 ticks for the arrow to cross to the player and be removed.
        for (int i = 0; i < 40 && !arrow.m_213877_(); i++) tick(1);
        assertTrue(arrow.m_213877_());
        assertEquals(14, player.m_21223_(), 0.01);
        // Besides healing, the hit leaves an effect on the player.
        assertTrue(player.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void busoKnocksBackAndScaresMonsters() {
        BusoEntity buso = spawn(ModRegistry.BUSO.get(), 0.5, 64, 2.5);
        assertTrue(buso.m_7327_(player));
        // The hit leaves the player with a z velocity below -0.5.
        assertTrue(player.m_20184_().f_82481_ < -0.5, "pushed away from the Busó");
        Zombie zombie = zombieHunting(8.5, 2.5);
        while (buso.f_19797_ % 20 != 19) tick(1);
        // The scare runs only when f_19797_ reaches a multiple of 20, so the zombie keeps its
        // target until that next tick.
        assertSame(player, zombie.m_5448_());
        tick(1);
        assertNull(zombie.m_5448_());
    }

    /** A zombie (the game's monster, made as the game's type does) with the player as its target. */
    Zombie zombieHunting(double x, double z) {
        // The game's zombie type spawns through the same helper as the mod creatures.
        Zombie zombie = spawn(Zombie.TYPE, x, 64, z);
        zombie.m_6710_(player);
        return zombie;
    }

    @Test
    void guizerRewardsOnceThenCheers() {
        GuizerEntity guizer = spawn(ModRegistry.GUIZER.get(), 0.5, 64, 2.5);
        guizer.m_6096_(player, InteractionHand.MAIN_HAND);
        guizer.m_6096_(player, InteractionHand.MAIN_HAND);
        // Two clicks still give a single reward, 3 of one item and 1 mead.
        assertEquals(3, count(Items.f_42000_));
        assertEquals(1, count(ModRegistry.MEAD.get()));
        assertEquals(text("guizer_gift") + "\n" + text("guizer_cheer") + "\n", said(player));
    }

    @Test
    void cagaTioFedThreeTimesDropsPresentsOnTheFifthHit() {
        CagaTioEntity tio = spawn(ModRegistry.CAGA_TIO.get(), 0.5, 64, 2.5);
        // Hitting with this item while the tio is unfed only brings the hungry message.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        assertTrue(said(player).contains(text("tio_hungry")));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_, 5));
        for (int i = 0; i < 3; i++) tio.m_6096_(player, InteractionHand.MAIN_HAND);
        // Three feedings use 3 of the 5 held, leaving 2.
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        // Five hits; the fifth releases the presents.
        for (int i = 0; i < 5; i++) tio.m_6096_(player, InteractionHand.MAIN_HAND);
        List<ItemEntity> drops = all(ItemEntity.class);
        assertTrue(drops.size() >= 7 && drops.size() <= 10, "6 rolls, the extra item, maybe a barretina and 2 bonus draws");
        // Exactly one of the drops is the f_42526_ item.
        assertEquals(1, drops.stream().filter(d -> d.m_32055_().m_150930_(Items.f_42526_)).count());
        assertTrue(said(player).contains(text("tio_done")));
    }

    @Test
    void crazyBirdLaunchesFireworksEvery50To109Ticks() {
        spawn(ModRegistry.CRAZY_BIRD.get(), 0.5, 64, 2.5);
        java.util.Set<FireworkRocketEntity> seen = new java.util.HashSet<>();
        int last = 0;
        for (int t = 1; t <= 400; t++) {
            tick(1);
            for (FireworkRocketEntity rocket : all(FireworkRocketEntity.class)) {
                // seen.add is false for a rocket already checked, so each launch is timed only
                // once.
                if (!seen.add(rocket)) continue;
                // Rockets start about 3.2 above the bird's y of 64, give or take 0.6.
                assertEquals(67.2, rocket.m_20186_(), 0.6);
                // The first launch comes 40 to 109 ticks after the start, since last is still 0;
                // each later one comes 50 to 109 ticks after the one before.
                assertTrue(t - last >= (last == 0 ? 40 : 50) && t - last <= 109, "launched at " + t + " after " + last);
                last = t;
            }
        }
        // At least four launches within the 400 ticks.
        assertTrue(seen.size() >= 4);
    }

    // ---- the rules the jobs rest on ----

    /** The mob as a saved festival creature comes back: with EventBound set. */
    <T extends Entity> T bound(EntityType<T> type, double z) {
        // EventBound is set only through a saved tag, so the spawned mob is saved, given true and
        // loaded back.
        return reloaded(spawn(type, 3.5, 64, z), tag -> tag.m_128379_("EventBound", true));
    }

    @Test
    void eventBoundCreaturesGoWithinTwentyTicksOfTheirFestivalEndingUnboundOnesStay() {
        String[] festivals = {"christmas", "valentine", "busojaras", "uphellyaa", "cagatio", "sanjuan"};
        List<EntityType<?>> types = List.of(ModRegistry.ELF.get(), ModRegistry.CUPID.get(), ModRegistry.BUSO.get(),
                ModRegistry.GUIZER.get(), ModRegistry.CAGA_TIO.get(), ModRegistry.CRAZY_BIRD.get());
        for (int i = 0; i < festivals.length; i++) {
            // Each festival command must return 1 to count as run.
            assertEquals(1, server.runCommand(player, festivals[i] + " start"), festivals[i]);
            // A bound mob stands at x 3.5 and a free one at x -3.5, on the row z = 3 × i, so each
            // festival's pair is kept apart.
            Entity isBound = bound(types.get(i), 3 * i);
            Entity free = spawn(types.get(i), -3.5, 64, 3 * i);
            tick(40);
            assertFalse(isBound.m_213877_(), festivals[i] + " running");
            assertEquals(1, server.runCommand(player, festivals[i] + " stop"), festivals[i]);
            tick(20);
            // Twenty ticks after the stop, the bound mob is gone and the free one stays.
            assertTrue(isBound.m_213877_(), festivals[i] + " over");
            assertFalse(free.m_213877_(), festivals[i] + " unbound");
        }
    }

    @Test
    void giftsComeOnceAcrossSaveAndLoadAndNeverGetLost() {
        ElfEntity elf = spawn(ModRegistry.ELF.get(), 0.5, 64, 2.5);
        // A click with the off hand passes and gives nothing.
        assertEquals(InteractionResult.PASS, elf.m_6096_(player, InteractionHand.OFF_HAND));
        elf.m_6096_(player, InteractionHand.MAIN_HAND);
        assertEquals(1, count(ModRegistry.GIFT_ITEM.get()));
        // restart() reloads the world; the elf is found again by class, and z 2.5 shows it kept
        // its place.
        restart();
        ElfEntity loaded = all(ElfEntity.class).get(0);
        assertEquals(2.5, loaded.m_20189_());
        loaded.m_6096_(player, InteractionHand.MAIN_HAND);
        // The record of the gift survives the reload, so only thanks comes.
        assertEquals(1, count(ModRegistry.GIFT_ITEM.get()), "the player keeps the gift and gets no second one");
        assertEquals(text("elf_thanks") + "\n", said(player));
        // a full inventory: the guizer's reward is dropped into the world instead
        for (int i = 0; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(Items.f_42398_, 64));
        GuizerEntity guizer = spawn(ModRegistry.GUIZER.get(), 0.5, 64, -2.5);
        guizer.m_6096_(player, InteractionHand.MAIN_HAND);
        List<ItemStack> dropped = all(ItemEntity.class).stream().map(ItemEntity::m_32055_).toList();
        // Both rewards drop in order: 3 of one item, then the mead.
        assertEquals(2, dropped.size());
        assertTrue(dropped.get(0).m_150930_(Items.f_42000_) && dropped.get(0).m_41613_() == 3);
        assertTrue(dropped.get(1).m_150930_(ModRegistry.MEAD.get()));
    }

    @Test
    void tioStaysHungryBeforeThreeFeedingsAndStartsOverAfterItsPresents() {
        CagaTioEntity tio = spawn(ModRegistry.CAGA_TIO.get(), 0.5, 64, 2.5);
        ItemStack bread = new ItemStack(Items.f_42406_, 9);
        ItemStack stick = new ItemStack(Items.f_42398_);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42000_));
        // An item that is neither the feed nor the hitting item makes the click pass.
        assertEquals(InteractionResult.PASS, tio.m_6096_(player, InteractionHand.MAIN_HAND));
        player.m_21008_(InteractionHand.MAIN_HAND, bread);
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        // Two feedings, one short of the three needed.
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, stick);
        // The log is cleared so that said() returns only this hit's message.
        player.actionBarLog.clear();
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        assertEquals(text("tio_hungry") + "\n", said(player));
        player.m_21008_(InteractionHand.MAIN_HAND, bread);
        for (int i = 0; i < 4; i++) tio.m_6096_(player, InteractionHand.MAIN_HAND); // 6th feeding: full, not eaten
        // Feedings 3 to 5 each use one, and the sixth finds the tio full, so 9 - 5 = 4 are left.
        assertEquals(4, bread.m_41613_());
        player.m_21008_(InteractionHand.MAIN_HAND, stick);
        for (int i = 0; i < 4; i++) tio.m_6096_(player, InteractionHand.MAIN_HAND);
        // Four hits drop nothing; the fifth one does.
        assertTrue(all(ItemEntity.class).isEmpty());
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        int drops = all(ItemEntity.class).size();
        assertTrue(drops >= 9 && drops <= 12, "8 rolls when fed 5 times, and the extra item");
        player.actionBarLog.clear();
        tio.m_6096_(player, InteractionHand.MAIN_HAND);
        // After the presents the feed count starts over, so the next hit finds the tio hungry.
        assertEquals(text("tio_hungry") + "\n", said(player));
    }

    @Test
    void heartArrowNeverHealsItsShooterAndExpiresAfter100Ticks() {
        CupidEntity cupid = spawn(ModRegistry.CUPID.get(), 0.5, 64, 4.5);
        cupid.m_21153_(4);
        // The arrow is owned by the cupid and is made to hit the cupid directly.
        HeartArrowEntity own = new HeartArrowEntity(level, cupid);
        level.m_7967_(own);
        own.m_5790_(new EntityHitResult(cupid));
        assertTrue(own.m_213877_());
        // The arrow is removed, but health stays at 4 and no effect is given.
        assertEquals(4, cupid.m_21223_());
        assertFalse(cupid.m_21023_(MobEffects.f_19605_));
        HeartArrowEntity idle = new HeartArrowEntity(level, cupid);
        // Placed at y 100 and z 30.5, away from everything, with m_20242_(true), so only its age
        // ends it: present at 100 ticks, gone at 101.
        idle.m_6034_(0.5, 100, 30.5);
        idle.m_20242_(true);
        level.m_7967_(idle);
        goesAfter(idle, 101);
    }

    @Test
    void leprechaunWaitsOutATradeBeforeVanishing() {
        LeprechaunEntity lep = spawn(ModRegistry.LEPRECHAUN.get(), 0.5, 64, 2.5);
        // The delay is set before the trade, and 40 ticks of trading do not run it down.
        lep.setDespawnDelay(5);
        lep.m_6096_(player, InteractionHand.MAIN_HAND);
        tick(40);
        assertFalse(lep.m_213877_());
        lep.m_7189_(null);
        goesAfter(lep, 5); // the delay did not run down during the trade
    }

    @Test
    void rainbowLeavesAnOpenedChestAndFadesAtNightUnlessToldNot() {
        BlockPos pos = new BlockPos(4, 64, 0);
        RainbowEntity rainbow = rainbowOverChest(pos, 14400);
        tick(5);
        // Opening the chest through its use handler claims the loot.
        ModRegistry.RAINBOW_CHEST.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(4.5, 65, 0.5), Direction.UP, pos, false));
        tick(5);
        // An opened chest starts the fade within 5 ticks; 100 ticks later the rainbow is gone, but
        // the chest and cauldron stay.
        assertTrue(rainbow.isFading());
        tick(100);
        assertTrue(rainbow.m_213877_());
        assertTrue(level.m_8055_(pos).m_60713_(ModRegistry.RAINBOW_CHEST.get()));
        assertTrue(level.m_8055_(pos.m_7918_(1, 0, 0)).m_60713_(ModRegistry.GOLD_CAULDRON.get()));
        // At day time 14000, a new rainbow fades on its first tick unless setIgnoreDay(true) is
        // set.
        level.setDayTime(14000);
        RainbowEntity night = rainbowOverChest(new BlockPos(-4, 64, 0), 14400);
        RainbowEntity stays = rainbowOverChest(new BlockPos(0, 64, 6), 14400);
        stays.setIgnoreDay(true);
        tick(1);
        assertTrue(night.isFading());
        assertFalse(stays.isFading());
    }

    @Test
    void sleighGiftsNeedAPlayerWithin90AndItGoesWithNobodyWithin140() {
        SleighEntity sleigh = spawn(ModRegistry.SLEIGH.get(), 0.5, 84, 0.5);
        player.m_6034_(0.5, 64, -100); // behind it: 100 to 120 blocks away over two gift and distance checks
        // After 40 ticks there is still no gift and the sleigh is still there.
        tick(40);
        assertTrue(all(FallingBlockEntity.class).isEmpty());
        assertFalse(sleigh.m_213877_());
        // Five hundred blocks out, with nobody within 140, it goes within 20 ticks.
        SleighEntity lonely = spawn(ModRegistry.SLEIGH.get(), 0.5, 84, 500);
        tick(20);
        assertTrue(lonely.m_213877_());
    }

    @Test
    void busoSparesMaskedPlayersAndScaresOnlyWithin12() {
        BusoEntity buso = spawn(ModRegistry.BUSO.get(), 0.5, 64, 4.5);
        // A mask in the head slot keeps the Busó from targeting the player.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModRegistry.BUSHO_MASK.get()));
        tick(2);
        assertNull(buso.m_5448_());
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(1);
        // With the mask off, it targets the player after one tick.
        assertSame(player, buso.m_5448_());
        Zombie far = zombieHunting(0.5, 18);
        tick(40);
        // A zombie at z 18 is 13.5 blocks from the Busó at z 4.5, outside the 12-block range, so
        // it keeps its target.
        assertSame(player, far.m_5448_());
    }
}
