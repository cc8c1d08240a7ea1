/*
 * Runs each festival and the rainbow through server commands and long runs of ticks around one
 * player. Afterwards it checks chat lines, title packets, effects, the shield, blocks and nearby
 * creatures. The helper near finds entities of a type within 128 blocks of the player's box;
 * blocks scans a square of radius r at heights 63 to 66; fx reads an effect's remaining ticks, or
 * 0; dist gives the horizontal distance from the origin. Several waits loop with a cap until a
 * random event shows up, so an outcome that never comes fails on the next assertion instead of
 * hanging.
 */
package com.evvanix.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.evvanix.GameTestBase;
import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlock;
import com.evvanix.block.SanJuanBonfireBlock;
import com.evvanix.block.LongshipBlock;
import com.evvanix.entity.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** One test per festival and the rainbow, run through the commands and ticks as a player would. */
class FestivalJobsTest extends GameTestBase {

    /**
     * A bare animal type, made only so the test can spawn cows and watch them fall in love; its
     * offspring method returns null.
     */
    static class Cow extends Animal {
        Cow(EntityType<Cow> type, Level level) {
            super(type, level);
        }

        @Override
        public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
            return null;
        }
    }

    private <T extends Entity> List<T> near(Class<T> type) {
        // The player's box is inflated by 128 on every side, so near covers up to 128 blocks along
        // each axis.
        return level.m_45976_(type, player.m_20191_().m_82400_(128));
    }

    private List<BlockPos> blocks(Block block, int r) {
        List<BlockPos> out = new ArrayList<>();
        // Only heights 63 to 66 are scanned; x and z run from -r to r, so r = 10 checks 21 by 21
        // columns.
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) for (int y = 63; y <= 66; y++) {
            BlockPos p = new BlockPos(x, y, z);
            if (level.m_8055_(p).m_60713_(block)) out.add(p);
        }
        return out;
    }

    private int fx(MobEffect effect) {
        MobEffectInstance i = player.m_21124_(effect);
        // An absent effect reads 0 ticks, so a sum of fx values is 0 only when every effect in it
        // is gone.
        return i == null ? 0 : i.m_19557_();
    }

    /** "/<command> start" answers "<name> started.", the title and subtitle went out, and the chat told everyone. */
    private void startsWithTitle(String command, String name) {
        // The sent packets are cleared first, so the title checks see only what this start
        // produced.
        player.f_8906_.sent.clear();
        assertEquals(1, server.runCommand(player, command + " start"));
        // Both the command's reply and the broadcast must be in chat, and the chat text is shown
        // as the failure message.
        assertTrue(said(player).contains(name + " started.") && said(player).contains(name + " has begun"), said(player));
        assertTrue(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundSetTitleTextPacket));
        assertTrue(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundSetSubtitleTextPacket));
    }

    /** A while later "/<command> stop" says "<name> is over." and the festival's creatures leave with it. */
    private void stopsAndTakesItsCreatures(String command, String name, Class<? extends Entity> creature) {
        // The 200 ticks give the festival time to spawn before it stops; 40 more let its creatures
        // leave.
        tick(200);
        assertEquals(1, server.runCommand(player, command + " stop"));
        assertTrue(said(player).contains(name + " is over."));
        tick(40);
        assertTrue(near(creature).isEmpty(), "its creatures leave with it");
    }

    private static double dist(BlockPos p) {
        // Horizontal distance that ignores y: for example, (30, 64, 40) gives 50.
        return Math.sqrt(p.m_123341_() * p.m_123341_() + p.m_123343_() * p.m_123343_());
    }

    @Test
    void rainbowCommandsAndNaturalRainbows() {
        // Natural rainbows: none while it rains or at night; after rain (chance 0.40) one comes 50..89 away in daylight.
        level.setRaining(true);
        // Neither 1200 ticks of rain nor 2400 ticks of a clear night produce a rainbow.
        tick(1200);
        assertTrue(near(RainbowEntity.class).isEmpty());
        level.setDayTime(13000);
        level.setRaining(false);
        tick(2400);
        assertTrue(near(RainbowEntity.class).isEmpty(), "none at night");
        // Up to 100 tries, each resetting the day time to 1000 and ticking 400, until a rainbow
        // shows up; with none, get(0) fails.
        for (int i = 0; i < 100 && near(RainbowEntity.class).isEmpty(); i++) {
            level.setDayTime(1000);
            tick(400);
        }
        RainbowEntity natural = near(RainbowEntity.class).get(0);
        // The natural rainbow must be 49 to 90 blocks away horizontally, with a rainbow chest at
        // its position.
        assertTrue(dist(natural.m_20183_()) >= 49 && dist(natural.m_20183_()) <= 90, "distance " + dist(natural.m_20183_()));
        assertTrue(level.m_8055_(natural.m_20183_()).m_60713_(ModRegistry.RAINBOW_CHEST.get()));
        assertTrue(said(player).contains("A rainbow has appeared") || said(player).contains("A shining rainbow"));

        assertEquals(1, server.runCommand(player, "rainbow"));
        assertTrue(said(player).contains("Rainbow spawned."));
        // The commanded rainbow is taken as the second entry after the natural one; it needs a
        // sparkling chest holding the treasure table, 23 to 38 blocks away.
        RainbowEntity plain = near(RainbowEntity.class).get(1);
        BlockPos pos = plain.m_20183_();
        BlockState chest = level.m_8055_(pos);
        assertTrue(chest.m_60713_(ModRegistry.RAINBOW_CHEST.get()) && chest.m_61143_(RainbowChestBlock.SPARKLING));
        // The table is read from the block entity's saved data under LootTable, without opening
        // the chest.
        assertEquals(ModRegistry.TREASURE_LOOT.toString(), level.m_7702_(pos).saveWithoutMetadata().m_128461_("LootTable"));
        assertTrue(dist(pos) >= 23 && dist(pos) <= 38, "distance " + dist(pos));

        assertEquals(1, server.runCommand(player, "rainbow leprechaun"));
        // The leprechaun rainbow is picked as the one that is neither earlier rainbow, so the list
        // order is not relied on.
        RainbowEntity special = near(RainbowEntity.class).stream().filter(r -> r != plain && r != natural).findFirst().orElseThrow();
        BlockPos sp = special.m_20183_();
        assertEquals(ModRegistry.LEPRECHAUN_LOOT.toString(), level.m_7702_(sp).saveWithoutMetadata().m_128461_("LootTable"));
        // Among the gold cauldrons within radius 40, exactly one must be at measure 1 from the
        // chest, and a leprechaun must be within 5 of it.
        assertEquals(1, blocks(ModRegistry.GOLD_CAULDRON.get(), 40).stream().filter(c -> sp.m_123331_(c) == 1).count(),
                "a gold cauldron beside the chest");
        assertTrue(near(LeprechaunEntity.class).stream().anyMatch(l -> l.m_20183_().m_123331_(sp) <= 5));

        // St Patrick's Day: a check without a rainbow for the player may bring a wandering leprechaun.
        server.runCommand(player, "saintpatrick start");
        // Up to 1200 tries of 400 ticks at day time 1000, until the whistle message appears in
        // chat.
        for (int i = 0; i < 1200 && !said(player).contains("leprechaun whistling"); i++) {
            level.setDayTime(1000);
            tick(400);
        }
        assertTrue(said(player).contains("You hear a leprechaun whistling nearby..."));
    }

    @Test
    void saintPatrickEffectsShieldAndEating() {
        startsWithTitle("saintpatrick", "St Patrick's Day");
        // Starting grants a shield of 10 at once; after 200 ticks, all four effects are running.
        assertEquals(10f, player.m_6103_());
        tick(200);
        for (MobEffect e : new MobEffect[]{ModRegistry.SAINT_PATRICK.get(), MobEffects.f_19621_, MobEffects.f_19608_, MobEffects.f_19607_}) {
            assertTrue(fx(e) > 0, e.toString());
        }
        // The shield, cut to 3, is still 3 after 40 ticks, so it is not granted again; eating one
        // food item then refills it to 10.
        player.m_7911_(3f);
        tick(40);
        assertEquals(3f, player.m_6103_(), "the shield comes once per fiesta");
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(net.minecraft.world.item.Items.f_42406_));
        use(player, net.minecraft.world.InteractionHand.MAIN_HAND);
        tick(40);
        assertEquals(10f, player.m_6103_(), "eating refills the shield");

        // Stopping sets the shield to 0 and removes three of the four effects.
        assertEquals(1, server.runCommand(player, "saintpatrick stop"));
        assertTrue(said(player).contains("St Patrick's Day is over."));
        assertEquals(0f, player.m_6103_());
        assertEquals(0, fx(ModRegistry.SAINT_PATRICK.get()) + fx(MobEffects.f_19621_) + fx(MobEffects.f_19607_));
    }

    @Test
    void sanJuanNightStartsAtNightfallOfAnOddDayAndEndsWithIt() {
        tick(36000);
        assertFalse(SaintJohnNight.isActive(server));
        // The night has not begun after 36000 ticks but has 1000 ticks later, with the blessing
        // active.
        tick(1000);   // day time 38000: day 1, 14000
        assertTrue(SaintJohnNight.isActive(server));
        assertTrue(said(player).contains("San Juan Night has begun"));
        assertTrue(fx(ModRegistry.SOLSTICE_BLESSING.get()) > 0);
        assertEquals(1, player.m_21124_(MobEffects.f_19603_).m_19564_(), "Jump Boost II");
        // A wheat field and ten animals around the player: bone meal and love come now and then.
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50092_.m_49966_(), 3);
        // The cow type reuses the vanilla cow id and gets the mob's default attributes, so the Cow
        // entities can be created and ticked.
        EntityType<Cow> cowType = EntityType.Builder.<Cow>m_20704_(Cow::new, MobCategory.CREATURE).m_20712_("minecraft:cow");
        DefaultAttributes.put(cowType, Mob.m_21552_().m_22265_());
        for (int i = 0; i < 10; i++) {
            Cow cow = cowType.m_20615_(level);
            // Ten cows stand in a row at x from -4.5 to 4.5 and z 3.5.
            cow.m_6034_(i - 4.5, 64, 3.5);
            level.m_7967_(cow);
        }
        BooleanSupplier grown = () -> blocks(Blocks.f_50092_, 10).stream().anyMatch(p -> level.m_8055_(p).m_61143_(CropBlock.AGE) > 0);
        BooleanSupplier love = () -> near(Cow.class).stream().anyMatch(Animal::m_27593_);
        // Up to 20 waits of 200 ticks, until crops have grown, a cow is in love and a bonfire
        // exists within 40 blocks; each condition is then asserted on its own, so a failure names
        // the one that is missing.
        for (int i = 0; i < 20 && !(grown.getAsBoolean() && love.getAsBoolean() && !blocks(ModRegistry.SAN_JUAN_BONFIRE.get(), 40).isEmpty()); i++) {
            tick(200);
        }
        assertTrue(grown.getAsBoolean(), "bone meal on nearby crops");
        assertTrue(love.getAsBoolean(), "animals fall in love");
        BlockPos fire = blocks(ModRegistry.SAN_JUAN_BONFIRE.get(), 40).get(0);
        assertTrue(level.m_8055_(fire).m_61143_(SanJuanBonfireBlock.NATURAL));
        // This fails only when there are neither rockets nor particles, so either one is enough.
        assertFalse(near(FireworkRocketEntity.class).isEmpty() && level.particles.isEmpty());
        // Ticks to 20 past 48000, counted from the level's current time, so the variable length of
        // the loop above does not matter.
        tick((int) (48000 - level.m_46468_()) + 20);
        assertFalse(SaintJohnNight.isActive(server));
        assertTrue(said(player).contains("San Juan Night is over."));
        assertEquals(0, fx(ModRegistry.SOLSTICE_BLESSING.get()));
    }

    @Test
    void christmasElvesSnowAndSleigh() {
        startsWithTitle("christmas", "Christmas");
        // Four elves arrive with the start, and a sleigh is present after 200 ticks.
        assertEquals(4, near(ElfEntity.class).size());
        tick(200);
        assertTrue(fx(ModRegistry.CHRISTMAS_SPIRIT.get()) > 0);
        assertFalse(near(SleighEntity.class).isEmpty(), "the first sleigh comes about 5 s after the start");
        int max = 0;
        // Up to 30 waits of 200 ticks, keeping the tallest magic snow layer count within 28
        // blocks, until it reaches 3.
        for (int i = 0; i < 30 && max < 3; i++) {
            tick(200);
            for (BlockPos p : blocks(ModRegistry.MAGIC_SNOW.get(), 28)) {
                max = Math.max(max, level.m_8055_(p).m_61143_(SnowLayerBlock.f_56581_));
            }
        }
        assertEquals(3, max, "magic snow stacks up to 3 layers");
        BlockState three = ModRegistry.MAGIC_SNOW.get().m_49966_().m_61124_(SnowLayerBlock.f_56581_, 3);
        // The whole 57 by 57 square at y 64 is set to three layers, and 100 ticks must add none.
        for (int x = -28; x <= 28; x++) for (int z = -28; z <= 28; z++) level.m_7731_(new BlockPos(x, 64, z), three, 2);
        tick(100);
        assertTrue(blocks(ModRegistry.MAGIC_SNOW.get(), 28).stream().allMatch(p -> level.m_8055_(p).m_61143_(SnowLayerBlock.f_56581_) == 3),
                "never more than 3 layers");
        tick(2000);
        // After 2000 ticks there are exactly 5 elves near the player; the sleigh command then adds
        // one sleigh to the current count.
        assertEquals(5, near(ElfEntity.class).size(), "elves keep coming, up to 5 near the player");
        int sleighs = near(SleighEntity.class).size();
        assertEquals(1, server.runCommand(player, "christmas sleigh"));
        assertEquals(sleighs + 1, near(SleighEntity.class).size());
        assertTrue(said(player).contains("A sleigh is on its way."));
        assertEquals(1, server.runCommand(player, "christmas stop"));
        assertEquals(0, fx(ModRegistry.CHRISTMAS_SPIRIT.get()));
        // After 420 ticks past the stop, no magic snow and no elf remain.
        tick(420);
        assertTrue(blocks(ModRegistry.MAGIC_SNOW.get(), 28).isEmpty(), "magic snow melts after Christmas");
        assertTrue(near(ElfEntity.class).isEmpty(), "and the elves go");
    }

    @Test
    void valentineCupidsAndHearts() {
        startsWithTitle("valentine", "Valentine's Day");
        // The start brings one cupid; up to 20 waits of 200 ticks follow until there are two, and
        // the checked particle type must have been recorded.
        assertEquals(1, near(CupidEntity.class).size());
        for (int i = 0; i < 20 && near(CupidEntity.class).size() < 2; i++) tick(200);
        assertEquals(2, near(CupidEntity.class).size(), "Cupids are kept around the player");
        assertTrue(level.particles.contains(net.minecraft.core.particles.ParticleTypes.f_123750_));
        stopsAndTakesItsCreatures("valentine", "Valentine's Day", CupidEntity.class);
    }

    @Test
    void busojarasAndTheScaringMask() {
        startsWithTitle("busojaras", "Busójárás");
        // Four buso creatures arrive with the start, and stopping takes them away.
        assertEquals(4, near(BusoEntity.class).size());
        stopsAndTakesItsCreatures("busojaras", "Busójárás", BusoEntity.class);

        // The zombie is placed 4 blocks east and set on the player. Without a mask it keeps that
        // target for 20 ticks; 20 ticks after the mask goes on, its target is cleared.
        Zombie zombie = Zombie.TYPE.m_20615_(level);
        zombie.m_6034_(4.5, 64, 0.5);
        level.m_7967_(zombie);
        zombie.m_6710_(player);
        tick(20);
        assertSame(player, zombie.m_5448_(), "no mask, no scare");
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModRegistry.BUSHO_MASK.get()));
        tick(20);
        assertNull(zombie.m_5448_(), "the mask scares monsters even without the festival");
    }

    @Test
    void upHellyAaGuizersLongshipAndHelmet() {
        startsWithTitle("uphellyaa", "Up Helly Aa");
        // Four guizers arrive with the start, and the longship block within 40 blocks is marked
        // natural.
        assertEquals(4, near(GuizerEntity.class).size());
        BlockPos ship = blocks(ModRegistry.VIKING_LONGSHIP.get(), 40).get(0);
        assertTrue(level.m_8055_(ship).m_61143_(LongshipBlock.NATURAL));
        stopsAndTakesItsCreatures("uphellyaa", "Up Helly Aa", GuizerEntity.class);

        // With the festival stopped, the helmet alone gives Fire Resistance within 400 ticks.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModRegistry.GUIZER_HELMET.get()));
        tick(400);
        assertTrue(fx(MobEffects.f_19607_) > 0, "the helmet keeps Fire Resistance up at any time");
        // Time is set to 156900 (day 6 at 12900), and 200 ticks carry it to 13100, past 13000, so
        // the festival must start on its own.
        level.setDayTime(6 * 24000L + 12900);
        tick(200);
        assertTrue(UpHellyAaEvent.isActive(server), "starts by itself on day 6 after 13000");
    }

    @Test
    void cagaTioAndTheBarretina() {
        startsWithTitle("cagatio", "The Caga Tió season");
        // Two tió creatures arrive with the start and leave when the season is stopped.
        assertEquals(2, near(CagaTioEntity.class).size());
        stopsAndTakesItsCreatures("cagatio", "The Caga Tió season", CagaTioEntity.class);
        // With the season over, wearing the barretina still gives Luck within 400 ticks.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModRegistry.BARRETINA.get()));
        tick(400);
        assertTrue(fx(MobEffects.f_19621_) > 0, "the barretina keeps Luck up at any time");
    }
}
