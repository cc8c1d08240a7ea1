/*
 * Drives the mod's blocks in a fresh world along the paths a player takes: placing them through
 * their items, using them with a stack in the main hand, ticking the server, and starting or
 * stopping festivals with commands. Results are read back from block states, item entities, the
 * players' chat and action-bar logs, and the sounds and particles the level records. The tests
 * after the rules marker each pin one rule: which items are refused, reach, timing, counts per
 * night, persistence across a restart, and what the client side answers.
 */
package com.evvanix.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

/** One test per block, then the rules they rest on. */
class BlockTest extends GameTestBase {
    /**
     * The spot most tests use, three blocks east of the player; distances in the bonfire tests are
     * measured from its centre at x 3.5.
     */
    private static final BlockPos AT = new BlockPos(3, 64, 0);

    /**
     * Placing through the block's item, with the player as placer, makes placement rules such as
     * facing and the soil check apply. The state read back afterwards shows a refused placement as
     * some other block.
     */
    private BlockState place(Block block, BlockPos pos) {
        BlockItem item = (BlockItem) block.m_5456_();
        item.place(new BlockPlaceContext(level, player, new ItemStack(item), pos));
        return level.m_8055_(pos);
    }

    /**
     * Puts held in the main hand first, so the block's use works on that exact stack object and
     * the test can read its count afterwards.
     */
    private InteractionResult useOn(BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState s = level.m_8055_(pos);
        return s.m_60734_().m_6227_(s, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /**
     * Lists the stacks of every item entity in the level, whatever dropped them, so tests that
     * need an exact list clear old drops first.
     */
    private List<ItemStack> dropped() {
        return level.entities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    private boolean has(Block block, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(block);
    }

    /** The state set at pos lasts `during` ticks of the running festival and is gone `after` ticks after its stop. */
    private void lastsUntilStopped(BlockState state, BlockPos pos, String festival, int during, int after) {
        // The festival must already be running, because the block has to survive the first wait;
        // presence is checked by block type only, so a changed state of the same block still
        // counts.
        level.m_7731_(pos, state, 3);
        tick(during);
        assertTrue(has(state.m_60734_(), pos), festival + " running");
        server.runCommand(player, festival + " stop");
        tick(after);
        assertFalse(has(state.m_60734_(), pos), festival + " over");
    }

    @Test
    void giftOpensIntoLoot() {
        Block gift = ModRegistry.GIFT.get();
        Set<Integer> colors = new HashSet<>();
        // Sixty placements along z 9 must together give exactly colors 0 to 3: each value appears
        // and none falls outside that range.
        for (int i = 0; i < 60; i++) {
            colors.add(place(gift, new BlockPos(i, 64, 9)).m_61143_(GiftBlock.COLOR));
        }
        assertEquals(Set.of(0, 1, 2, 3), colors);
        place(gift, AT);
        // An empty hand consumes the gift: the block goes, at least five stacks fall, every item
        // entity sits at AT, the message shows, two sounds play in that order and exactly 40
        // particles spawn.
        assertEquals(InteractionResult.CONSUME, useOn(AT, ItemStack.f_41583_));
        assertFalse(has(gift, AT));
        assertTrue(dropped().size() >= 5);
        assertTrue(level.entities().stream().allMatch(e -> !(e instanceof ItemEntity) || e.m_20183_().equals(AT)));
        assertTrue(said(player).contains("You open the gift!"));
        assertEquals(List.of(SoundEvents.f_12496_, SoundEvents.f_144243_), level.sounds);
        assertEquals(40, level.particles.size());
    }

    @Test
    void goldCauldronChimesAndGlitters() {
        Block cauldron = ModRegistry.GOLD_CAULDRON.get();
        place(cauldron, AT);
        assertEquals(InteractionResult.CONSUME, useOn(AT, ItemStack.f_41583_));
        assertEquals(List.of(SoundEvents.f_144243_), level.sounds);
        ClientLevel client = new ClientLevel();
        // Sixty display ticks feed a separate client level; the total must land between 6 and 54,
        // so the glitter appears without filling every tick.
        for (int i = 0; i < 60; i++) {
            cauldron.m_214162_(level.m_8055_(AT), client, AT, level.f_46441_);
        }
        assertTrue(client.particles.size() > 5 && client.particles.size() < 55);
    }

    @Test
    void cloverAndWortGrowOnDirtAndGrassOnly() {
        // Dirt at x 5 and stone at x 7 lie one block below the test row, while AT stands on the
        // world's own grass.
        level.m_7731_(new BlockPos(5, 63, 0), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(new BlockPos(7, 63, 0), Blocks.f_50069_.m_49966_(), 3);
        for (Block plant : List.of(ModRegistry.FOUR_LEAF_CLOVER.get(), ModRegistry.ST_JOHNS_WORT.get())) {
            assertTrue(place(plant, AT).m_60713_(plant)); // on grass
            assertTrue(place(plant, new BlockPos(5, 64, 0)).m_60713_(plant)); // on dirt
            assertFalse(place(plant, new BlockPos(7, 64, 0)).m_60713_(plant)); // on stone
            // Both plants share a shape whose top is at 9/16 = 0.5625 of a block.
            assertEquals(9 / 16.0, plant.m_5940_(plant.m_49966_(), level, AT, null).at(new BlockPos(0, 0, 0)).f_82292_, 1e-9);
            // Clearing both planted spots lets the next plant in the loop use the same ground.
            level.m_7471_(AT, false);
            level.m_7471_(new BlockPos(5, 64, 0), false);
        }
    }

    @Test
    void magicSnowMeltsWhenChristmasEnds() {
        Block snow = ModRegistry.MAGIC_SNOW.get();
        level.m_7731_(AT, snow.m_49966_(), 3);
        // Without Christmas, snow lasts 99 ticks and is gone on tick 100; with Christmas started
        // it must last 400 ticks and melt within 200 after the stop.
        tick(99);
        assertTrue(has(snow, AT));
        tick(1);
        assertFalse(has(snow, AT));
        server.runCommand(player, "christmas start");
        lastsUntilStopped(snow.m_49966_(), AT.m_7918_(2, 0, 0), "christmas", 400, 200);
    }

    @Test
    void longshipBurnsOnlyDuringUpHellyAa() {
        Block ship = ModRegistry.VIKING_LONGSHIP.get();
        player.m_7678_(0.5, 64, 0.5, 90, 0); // looking west
        BlockState placed = place(ship, AT);
        // Facing follows the player's look, west here, and a ship placed by a player is not
        // NATURAL.
        assertEquals(Direction.WEST, placed.m_61143_(LongshipBlock.FACING));
        assertFalse(placed.m_61143_(LongshipBlock.NATURAL));
        ItemStack torch = new ItemStack(Items.f_42000_, 2);
        // Before the festival the torch still answers CONSUME, but the stack of 2 is untouched,
        // the ship stays and the refusal is shown.
        assertEquals(InteractionResult.CONSUME, useOn(AT, torch));
        assertEquals(2, torch.m_41613_());
        assertTrue(has(ship, AT));
        assertTrue(said(player).contains("only be burned during Up Helly Aa"));
        server.runCommand(player, "uphellyaa start");
        useOn(AT, torch);
        // Once Up Helly Aa runs, the same torch loses exactly one item, and the ship burns away
        // leaving at least six drops.
        assertEquals(1, torch.m_41613_());
        assertFalse(has(ship, AT));
        assertTrue(dropped().size() >= 6);
        lastsUntilStopped(ship.m_49966_().m_61124_(LongshipBlock.NATURAL, true), AT.m_7918_(3, 0, 0), "uphellyaa", 200, 100);
    }

    @Test
    void rainbowChestOpensUnpacksAndSpills() {
        Block chestBlock = ModRegistry.RAINBOW_CHEST.get();
        player.m_7678_(0.5, 64, 0.5, 0, 0); // looking south
        // Looking south, the placed chest faces north, toward the player.
        assertEquals(Direction.NORTH, place(chestBlock, AT).m_61143_(RainbowChestBlock.FACING));
        BlockPos plain = AT.m_7918_(2, 0, 0);
        for (BlockPos p : List.of(AT, plain)) {
            // Both chests copy AT's state with SPARKLING set and get the same loot table and seed
            // 42, so they roll the same loot; only AT gets the mod loot flag, which makes plain
            // the baseline.
            level.m_7731_(p, level.m_8055_(AT).m_61124_(RainbowChestBlock.SPARKLING, true), 3);
            RainbowChestBlockEntity be = (RainbowChestBlockEntity) level.m_7702_(p);
            be.m_59626_(ModRegistry.LEPRECHAUN_LOOT, 42L);
            be.setModLoot(p == AT);
        }
        // Opening plain first makes AT's menu the current one and the second title in menusOpened,
        // which is what the asserts read.
        useOn(plain, ItemStack.f_41583_);
        useOn(AT, ItemStack.f_41583_);
        ChestMenu menu = (ChestMenu) player.f_36096_;
        RainbowChestBlockEntity chest = (RainbowChestBlockEntity) menu.getContainer();
        assertSame(level.m_7702_(AT), chest);
        assertEquals("Rainbow Chest", player.menusOpened.get(1).getString());
        assertEquals(27, chest.m_6643_());
        int table = count((RainbowChestBlockEntity) level.m_7702_(plain)), all = count(chest);
        // count tallies filled slots, not items: with the same seed, AT needs at least three more
        // filled slots than plain's six or more.
        assertTrue(table >= 6 && all >= table + 3, table + " " + all);
        // The first opening clears SPARKLING, plays the sound and leaves no unclaimed loot, so the
        // chest cannot be filled again.
        assertFalse(level.m_8055_(AT).m_61143_(RainbowChestBlock.SPARKLING));
        assertTrue(level.sounds.contains(SoundEvents.f_11934_));
        assertFalse(chest.hasUnclaimedLoot());
        level.m_7471_(AT, false);
        long spilled = level.entities().stream().filter(e -> e instanceof ItemEntity && e.m_20183_().equals(AT)).count();
        // Breaking the chest spills one item entity per filled slot, all at AT.
        assertEquals(all, spilled);
    }

    private static int count(RainbowChestBlockEntity chest) {
        int n = 0;
        for (int i = 0; i < chest.m_6643_(); i++) n += chest.m_8020_(i).m_41619_() ? 0 : 1;
        return n;
    }

    @Test
    void sanJuanBonfireRituals() {
        Block fire = ModRegistry.SAN_JUAN_BONFIRE.get();
        place(fire, AT);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
        ItemStack herb = new ItemStack(ModRegistry.ST_JOHNS_WORT_ITEM.get(), 2);
        // One wort from the stack of 2 is used; it clears the effect given above and grants
        // another.
        useOn(AT, herb);
        assertEquals(1, herb.m_41613_());
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19605_));
        ItemStack paper = new ItemStack(Items.f_42516_, 2), bottle = new ItemStack(Items.f_42590_, 2);
        useOn(AT, paper);
        useOn(AT, bottle);
        // Outside San Juan neither the paper nor the bottle is used (2 + 2 = 4), and each gets its
        // own refusal.
        assertEquals(4, paper.m_41613_() + bottle.m_41613_());
        assertTrue(said(player).contains("only granted on San Juan Night")
                && said(player).contains("only blessed on San Juan Night"));
        server.runCommand(player, "sanjuan start");
        useOn(AT, paper);
        useOn(AT, bottle);
        // On the Night each is used once, the wish message appears and San Juan water goes into
        // the inventory.
        assertEquals(1, paper.m_41613_());
        assertEquals(1, bottle.m_41613_());
        assertTrue(said(player).contains("Your wish is granted"));
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_150930_(ModRegistry.SAN_JUAN_WATER.get())));
        server.runCommand(player, "sanjuan stop");
        server.runCommand(player, "busojaras start");
        // Drops from the wishes are removed, so the next list holds only what the busojaras use
        // yields: exactly two stacks, the checked item first.
        level.entities().removeIf(e -> e instanceof ItemEntity);
        useOn(AT, new ItemStack(Items.f_42452_));
        List<ItemStack> spring = dropped();
        assertTrue(spring.get(0).m_150930_(Items.f_42499_) && spring.size() == 2);
    }

    private boolean rocketAbove(BlockPos p) {
        // Exact equality on x and z counts a rocket only when it spawns right at the block's
        // centre, such as 3.5 for x 3.
        return level.entities().stream().anyMatch(e -> e instanceof FireworkRocketEntity
                && e.m_20185_() == p.m_123341_() + 0.5 && e.m_20189_() == p.m_123343_() + 0.5);
    }

    @Test
    void bonfireAuraBurnsUndeadAndANaturalFireLaunchesFireworksOnTheNight() {
        Block fire = ModRegistry.SAN_JUAN_BONFIRE.get();
        server.runCommand(player, "sanjuan start");
        level.m_7731_(AT, fire.m_49966_(), 3);
        Zombie zombie = Zombie.TYPE.m_20615_(level);
        // The zombie stands two blocks from the fire's centre at 3.5, outside the block, and must
        // be burning within 40 ticks.
        zombie.m_6034_(5.5, 64, 0.5); // near the fire, not in it
        level.m_7967_(zombie);
        tick(40);
        assertTrue(zombie.m_6060_());
        BlockPos wild = new BlockPos(-4, 64, 0);
        level.m_7731_(wild, fire.m_49966_().m_61124_(SanJuanBonfireBlock.NATURAL, true), 3);
        // Checks every 20 ticks for a rocket over the natural fire, giving up after 100 checks, or
        // 2000 ticks.
        for (int i = 0; i < 100 && !rocketAbove(wild); i++) tick(20);
        assertTrue(rocketAbove(wild));
        server.runCommand(player, "sanjuan stop");
        // 20 ticks after the stop the natural fire is gone, while the placed one at AT stays.
        tick(20);
        assertFalse(has(fire, wild));
        assertTrue(has(fire, AT), "a placed bonfire keeps burning");
    }

    // ---- rules ----

    private long said(String text) {
        // Counts the action-bar lines that contain text, one per line however often the text
        // appears in it; chat is not counted.
        return player.actionBarLog.stream().filter(c -> c.getString().contains(text)).count();
    }

    @Test
    void longshipItemRules() {
        Block ship = ModRegistry.VIKING_LONGSHIP.get();
        server.runCommand(player, "uphellyaa start");
        place(ship, AT);
        ItemStack stick = new ItemStack(Items.f_42398_);
        assertEquals(InteractionResult.PASS, useOn(AT, stick));
        assertEquals(1, stick.m_41613_());
        assertTrue(has(ship, AT));
        ItemStack flint = new ItemStack(Items.f_42409_);
        useOn(AT, flint);
        assertEquals(1, flint.m_41613_());
        // Flint and steel stays at one item but takes one point of damage, and it still burns the
        // ship.
        assertEquals(1, flint.m_41773_());
        assertFalse(has(ship, AT));
        // With this flag set, the flag MeadItem checks before using up a stack, the torch stays at
        // 1 while the ship still burns, so two burns give two flame messages.
        player.m_150110_().f_35937_ = true;
        place(ship, AT);
        ItemStack torch = new ItemStack(Items.f_42000_);
        useOn(AT, torch);
        assertEquals(1, torch.m_41613_());
        assertFalse(has(ship, AT));
        assertEquals(2, said("goes up in flames"));
        place(ship, AT); // placed, not NATURAL: stays after the festival
        server.runCommand(player, "uphellyaa stop");
        // 300 ticks after the stop, a placed ship is still there.
        tick(300);
        assertTrue(has(ship, AT));
    }

    @Test
    void bonfireItemRules() {
        Block fire = ModRegistry.SAN_JUAN_BONFIRE.get();
        place(fire, AT);
        ItemStack snowball = new ItemStack(Items.f_42452_), stick = new ItemStack(Items.f_42398_);
        assertEquals(InteractionResult.CONSUME, useOn(AT, snowball));
        assertEquals(InteractionResult.PASS, useOn(AT, stick));
        // The product is 1 only if both stacks stayed at one; the refused burn gives one message
        // and no drop.
        assertEquals(1, snowball.m_41613_() * stick.m_41613_());
        assertEquals(1, said("only be burned during Bus"));
        assertTrue(dropped().isEmpty());
        // From the fire's centre at 3.5, Near is 7 blocks away and Far is 11.
        var near = server.addPlayer("Near", 10.5, 64, 0.5, 0);
        var far = server.addPlayer("Far", 14.5, 64, 0.5, 0);
        for (var p : List.of(near, far)) p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
        useOn(AT, new ItemStack(ModRegistry.ST_JOHNS_WORT_ITEM.get()));
        // Before the Night the herb clears Near's effect without granting the other one, and Far
        // keeps its effect; once the Night begins, Near gains that other effect.
        assertFalse(near.m_21023_(MobEffects.f_19614_) || near.m_21023_(MobEffects.f_19600_));
        assertTrue(far.m_21023_(MobEffects.f_19614_));
        server.runCommand(player, "sanjuan start");
        useOn(AT, new ItemStack(ModRegistry.ST_JOHNS_WORT_ITEM.get()));
        assertTrue(near.m_21023_(MobEffects.f_19600_));
        // every wish outcome comes up, each with its reward
        for (int i = 0; i < 200; i++) useOn(AT, new ItemStack(Items.f_42516_));
        // 200 wishes must between them show all three outcome messages and leave an experience
        // orb, a four-leaf clover and at least one of the five listed items.
        assertTrue(said("wisdom and luck") > 0 && said("four-leaf clovers!") > 0 && said("a treasure!") > 0);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof net.minecraft.world.entity.ExperienceOrb));
        assertTrue(dropped().stream().anyMatch(s -> s.m_150930_(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get())));
        assertTrue(dropped().stream().anyMatch(s -> s.m_150930_(Items.f_42415_) || s.m_150930_(Items.f_42437_)
                || s.m_150930_(Items.f_42418_) || s.m_150930_(Items.f_42436_) || s.m_150930_(Items.f_42616_)));
    }

    @Test
    void bonfireContactPurifiesEvery100TicksAndRewardsThreeJumpsPerNight() {
        Block fire = ModRegistry.SAN_JUAN_BONFIRE.get();
        // The fire goes on the block where both players stand, after 100 ticks have passed; 250
        // ticks of contact must give each player three purify messages, and Other gets no other
        // action-bar line.
        tick(100);
        var other = server.addPlayer("Other", 0.5, 64, 0.5, 0);
        level.m_7731_(new BlockPos(0, 64, 0), fire.m_49966_(), 3);
        tick(250);
        assertEquals(3, said("purifies you"));
        assertEquals(3, other.actionBarLog.size());
        server.runCommand(player, "sanjuan start"); // jumps before the Night do not count
        // On the Night, 200 ticks fall short of the three-jump reward and 600 reach it; it comes
        // once, at amplifier 1, which is Luck II.
        tick(200);
        assertEquals(0, said("Three jumps"));
        tick(400);
        assertEquals(1, said("Three jumps"));
        assertEquals(1, player.m_21124_(MobEffects.f_19621_).m_19564_(), "Luck II for the third jump");
        // 24000 + 13000 = 37000 is time 13000 of the next day; 300 ticks there earn a second
        // reward.
        level.setDayTime(24000 + 13000); // the next Night
        tick(300);
        assertEquals(2, said("Three jumps"));
    }

    @Test
    void bonfireAuraReachesPlayersWithinSixAndBusojarasKeepsANaturalFire() {
        Block fire = ModRegistry.SAN_JUAN_BONFIRE.get();
        server.runCommand(player, "busojaras start");
        // The natural fire's centre at 6.5 is 6 blocks from the player at 0.5 and 7.5 from Outside
        // at 14, so the aura's edge lies between them.
        BlockPos wild = new BlockPos(6, 64, 0);
        level.m_7731_(wild, fire.m_49966_().m_61124_(SanJuanBonfireBlock.NATURAL, true), 3);
        var outside = server.addPlayer("Outside", 14, 64, 0.5, 0);
        tick(40);
        // Busojaras keeps the natural fire burning through 40 ticks.
        assertTrue(has(fire, wild));
        assertTrue(player.m_21023_(MobEffects.f_19605_));
        assertFalse(outside.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void chestOpensOnceAndSurvivesSaveAndLoad() {
        Block block = ModRegistry.RAINBOW_CHEST.get();
        BlockPos a = AT, b = AT.m_7918_(2, 0, 0);
        for (BlockPos p : List.of(a, b)) {
            // Both chests roll the same table with seed 7; only b carries the mod loot flag.
            level.m_7731_(p, block.m_49966_().m_61124_(RainbowChestBlock.SPARKLING, true), 3);
            ((RainbowChestBlockEntity) level.m_7702_(p)).m_59626_(ModRegistry.TREASURE_LOOT, 7L);
        }
        ((RainbowChestBlockEntity) level.m_7702_(b)).setModLoot(true);
        useOn(a, ItemStack.f_41583_);
        RainbowChestBlockEntity opened = (RainbowChestBlockEntity) level.m_7702_(a);
        int table = count(opened);
        // A second use of a must leave its filled count unchanged, and the open sound plays only
        // once.
        useOn(a, ItemStack.f_41583_);
        assertEquals(table, count(opened));
        assertEquals(1, level.sounds.stream().filter(s -> s == SoundEvents.f_11934_).count());
        // restart saves and reloads the world, but opened still holds the object from before the
        // save, so the slot-by-slot loop compares the saved contents with the loaded ones.
        restart();
        // The opened chest comes back with its contents; the other still sparkles and keeps its loot table and ModLoot flag.
        RainbowChestBlockEntity loaded = (RainbowChestBlockEntity) level.m_7702_(a);
        for (int i = 0; i < 27; i++) {
            ItemStack x = opened.m_8020_(i), y = loaded.m_8020_(i);
            assertTrue(x.m_41720_() == y.m_41720_() && x.m_41613_() == y.m_41613_());
        }
        assertTrue(level.m_8055_(b).m_61143_(RainbowChestBlock.SPARKLING));
        useOn(b, ItemStack.f_41583_);
        // Opening b after the reload still gives at least three more filled slots than a, so the
        // table, seed and flag all survived.
        assertTrue(count((RainbowChestBlockEntity) level.m_7702_(b)) >= table + 3);
        // Writing b's state again with SPARKLING set must not drop any item.
        level.m_7731_(b, level.m_8055_(b).m_61124_(RainbowChestBlock.SPARKLING, true), 3);
        assertTrue(dropped().isEmpty());
    }

    @Test
    void clientOnlyAnswers() {
        // A bare client level with both festivals running: each block's use must answer SUCCESS
        // and leave the block in place.
        ClientLevel client = new ClientLevel();
        ItemStack torch = new ItemStack(Items.f_42000_), paper = new ItemStack(Items.f_42516_);
        server.runCommand(player, "uphellyaa start");
        server.runCommand(player, "sanjuan start");
        for (Block b : List.of(ModRegistry.GIFT.get(), ModRegistry.VIKING_LONGSHIP.get(), ModRegistry.SAN_JUAN_BONFIRE.get(),
                ModRegistry.RAINBOW_CHEST.get(), ModRegistry.GOLD_CAULDRON.get())) {
            client.m_7731_(AT, b.m_49966_(), 3);
            // The longship gets the torch; every other block gets the same paper stack.
            player.m_21008_(InteractionHand.MAIN_HAND, b == ModRegistry.VIKING_LONGSHIP.get() ? torch : paper);
            assertEquals(InteractionResult.SUCCESS, b.m_6227_(b.m_49966_(), client, AT, player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(AT), Direction.UP, AT, false)));
            assertTrue(client.m_8055_(AT).m_60713_(b));
        }
        // 1 + 1 = 2 shows that nothing was used, and the client side creates no entity, sound or
        // menu.
        assertEquals(2, torch.m_41613_() + paper.m_41613_());
        assertTrue(client.entities().isEmpty() && client.sounds.isEmpty() && player.menusOpened.isEmpty());
    }
}
