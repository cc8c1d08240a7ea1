/*
 * Implements a ritual bonfire block driven from three server-side entry points: entities touching
 * it, right-click use with one of four items, and a tick loop that starts when the block is placed
 * and re-queues itself every 20 ticks. Touching purifies players on a per-player cooldown kept in
 * their persistent data, and that same data holds a per-night counter whose third counted contact
 * is rewarded. Use branches on the held item and on whether Saint John's Night or the Busójárás
 * event is active, spending one item unless the player's instabuild ability is set. The tick loop
 * removes natural bonfires outside both events, which also ends the loop; otherwise it applies an
 * aura and sometimes launches a firework. Client-side flames and crackle come from a separate
 * random display method.
 */
package com.evvanix.block;

import com.evvanix.ModRegistry;
import com.evvanix.loot.LegendaryLoot;
import com.evvanix.world.BusojarasEvent;
import com.evvanix.world.SaintJohnNight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * San Juan Bonfire — the ritual bonfire of Saint John's Night.
 *
 * <p>There are two kinds:</p>
 * <ul>
 *   <li>A <b>natural bonfire</b> generated in the world, which burns out when
 *       neither Saint John's Night nor the Busójárás event is active.</li>
 *   <li>A <b>placed bonfire</b>, which keeps burning.</li>
 * </ul>
 *
 * <h3>Ritual items</h3>
 * <ul>
 *   <li>{@link ModRegistry#ST_JOHNS_WORT_ITEM}: purifies every player nearby.</li>
 *   <li>Glass bottle during Saint John's Night: {@link ModRegistry#SAN_JUAN_WATER}.</li>
 *   <li>Paper during Saint John's Night: a random wish reward.</li>
 *   <li>Snowball during the Busójárás event: burns winter away for spring gifts.</li>
 * </ul>
 *
 * <p>Standing in the fire purifies players; during the Night the third jump
 * through it grants a reward. Undead near or in the fire are set alight.</p>
 */
public class SanJuanBonfireBlock extends Block {

    /** true = generated in the world and burns out outside the events; false = placed. */
    public static final BooleanProperty NATURAL = BooleanProperty.m_61465_("natural");

    /** Bonfire outline, three quarters of a block high. */
    private static final VoxelShape SHAPE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 12.0, 15.0);

    /**
     * Keys in the player's persistent data, so the cooldown and jump count belong to each player
     * rather than to a bonfire; a key never written reads back as 0.
     */
    private static final String PURIFY_KEY = "treasure_rainbow_purify_tick";
    private static final String JUMP_NIGHT_KEY = "treasure_rainbow_jump_night";
    private static final String JUMP_COUNT_KEY = "treasure_rainbow_jump_count";

    /**
     * Half-size of the tick aura box around the block; the herb ritual uses a wider box of 8.
     */
    private static final int AURA_RADIUS = 6;

    public SanJuanBonfireBlock(Properties props) {
        super(props);
        // Every new state starts non-natural, so a placed bonfire keeps burning; only code that
        // sets NATURAL to true makes one burn out.
        m_49959_(f_49792_.m_61090_().m_61124_(NATURAL, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // NATURAL has to be registered here before the constructor can set a default for it.
        builder.m_61104_(NATURAL);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                              CollisionContext context) {
        // The box spans 1 to 15 sixteenths on both horizontal axes and 12 sixteenths in height,
        // leaving a one-pixel margin on each side.
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos,
                        BlockState oldState, boolean moving) {
        // Queues the first scheduled tick 20 ticks after placement; every later tick is queued at
        // the end of the tick method, so skipping this leaves the aura, burn-out and fireworks
        // inactive.
        if (!level.f_46443_) {
            level.m_186460_(pos, this, 20);
        }
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Touch logic runs only on the server, because the cooldown and counters are written to
        // server-side player data.
        if (level.f_46443_) {
            return;
        }
        // Only non-spectator players are purified; other living entities are merely checked for
        // undead, and anything else is ignored.
        if (entity instanceof ServerPlayer player) {
            if (player.m_5833_()) {
                return;
            }
            long now = level.m_46467_();
            CompoundTag tag = player.getPersistentData();
            // Example: the last purify at tick 950 and now at 1000 gives 50, below 100, so nothing
            // happens; from tick 1050 the player qualifies again.
            if (now - tag.m_128454_(PURIFY_KEY) < 100) {
                return; // purify at most every 5 seconds
            }
            tag.m_128356_(PURIFY_KEY, now);
            purify(player);
            player.m_5661_(
                    Component.m_237115_("message.treasure_rainbow.purified"), true);
            // Runs only after the cooldown has passed, so two counted jumps are always at least
            // 100 ticks apart, however often the player touches the fire.
            countJump(player, (ServerLevel) level);
        } else if (entity instanceof LivingEntity living && living.m_21222_()) {
            living.m_20254_(6); // the fire burns the undead
        }
    }

    /** Counts jumps through the fire during Saint John's Night; the third one is rewarded. */
    private static void countJump(ServerPlayer player, ServerLevel level) {
        // Outside the Night no jumps are counted, and the stored counter keeps its old value until
        // the next Night resets it.
        if (!SaintJohnNight.isActive(level)) {
            return;
        }
        CompoundTag tag = player.getPersistentData();
        long night = SaintJohnNight.currentStartDay(level);
        // A change of night resets the count to 0. Example: night 12 stores 13; on night 15 the
        // stored 13 differs from 16, so the count restarts.
        if (tag.m_128454_(JUMP_NIGHT_KEY) != night + 1L) { // +1 so 0 never matches night 0
            tag.m_128356_(JUMP_NIGHT_KEY, night + 1L);
            tag.m_128405_(JUMP_COUNT_KEY, 0);
        }
        // The count is stored before the check, so later jumps keep raising it without granting
        // more rewards.
        int jumps = tag.m_128451_(JUMP_COUNT_KEY) + 1;
        tag.m_128405_(JUMP_COUNT_KEY, jumps);
        // Exactly equal to 3, so the reward comes once per night, as the fourth and later jumps
        // never match.
        if (jumps == 3) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 6000, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 3600, 0));
            ExperienceOrb.m_147082_(level, player.m_20182_(), 40);
            level.m_8767_(ParticleTypes.f_123767_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 0.4, 0.7, 0.4, 0.3);
            player.m_5661_(
                    Component.m_237115_("message.treasure_rainbow.three_jumps"), true);
        }
    }

    /** Removes all harmful effects from a living entity and puts out its fire. */
    public static void purify(LivingEntity entity) {
        // Harmful effects are gathered first and removed in a second loop, so the active-effect
        // collection is not changed while it is being iterated.
        List<MobEffect> bad = new ArrayList<>();
        for (MobEffectInstance instance : entity.m_21220_()) {
            if (instance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                bad.add(instance.m_19544_());
            }
        }
        for (MobEffect effect : bad) {
            entity.m_21195_(effect);
        }
        // Fire is put out even when the entity had no harmful effect, and the particle burst is
        // shown only on a server level.
        entity.m_20095_();
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 12, 0.4, 0.6, 0.4, 0.02);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level,
                                     BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        // Exactly one of the four flags can be true, because a stack holds one item type; the
        // branch order below is snowball, bottle, herb, and finally paper.
        ItemStack held = player.m_21120_(hand);
        boolean herb = held.m_150930_(ModRegistry.ST_JOHNS_WORT_ITEM.get());
        boolean paper = held.m_150930_(Items.f_42516_);
        boolean bottle = held.m_150930_(Items.f_42590_);
        boolean snowball = held.m_150930_(Items.f_42452_);
        // PASS lets other interactions handle any other held item.
        if (!herb && !paper && !bottle && !snowball) {
            return InteractionResult.PASS;
        }
        // The client reports success at once so the hand swings, while all effects and item
        // changes happen on the server below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ServerLevel serverLevel = (ServerLevel) level;
        // Read once and shared by the bottle, herb and paper branches; the snowball branch checks
        // the Busójárás event instead.
        boolean event = SaintJohnNight.isActive(serverLevel);

        // Burning winter away with a snowball — only during the Busójárás event.
        if (snowball) {
            if (!BusojarasEvent.isActive(serverLevel)) {
                player.m_5661_(Component.m_237115_(
                        "message.treasure_rainbow.winter_no_event"), true);
                // CONSUME without spending the snowball, so use outside the event only shows the
                // message.
                return InteractionResult.CONSUME;
            }
            // The item is spent only when the player's instabuild ability flag is unset, the same
            // rule used by every branch.
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            RandomSource springRandom = serverLevel.f_46441_;
            Item[] flowers = {
                Items.f_41939_, Items.f_41940_, Items.f_41943_,
                Items.f_41948_, Items.f_41949_, Items.f_41950_ };
            // The first drop holds 2 to 4 items, since the random bound of 3 yields 0, 1 or 2.
            Block.m_49840_(serverLevel, pos.m_7494_(),
                    new ItemStack(Items.f_42499_, 2 + springRandom.m_188503_(3)));
            // One of the six flowers is picked with equal chance, in a stack of 1 or 2.
            Block.m_49840_(serverLevel, pos.m_7494_(),
                    new ItemStack(flowers[springRandom.m_188503_(flowers.length)],
                            1 + springRandom.m_188503_(2)));
            ExperienceOrb.m_147082_(serverLevel, Vec3.m_82512_(pos).m_82520_(0.0, 0.8, 0.0), 20);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    20, 0.4, 0.6, 0.4, 0.05);
            serverLevel.m_8767_(ParticleTypes.f_123796_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5,
                    10, 0.3, 0.4, 0.3, 0.03);
            serverLevel.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, 1.5F);
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.winter_burned"), true);
            return InteractionResult.CONSUME;
        }

        // Filling a bottle with San Juan water — only during the Night.
        if (bottle) {
            if (!event) {
                player.m_5661_(Component.m_237115_(
                        "message.treasure_rainbow.bottle_no_event"), true);
                return InteractionResult.CONSUME;
            }
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            ItemStack water = new ItemStack(ModRegistry.SAN_JUAN_WATER.get());
            // If the inventory has no room, the water is dropped at the player instead, so it is
            // never lost.
            if (!player.m_150109_().m_36054_(water)) {
                player.m_36176_(water, false);
            }
            serverLevel.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.bottle_filled"), true);
            return InteractionResult.CONSUME;
        }

        if (herb) {
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            // Every player in a box reaching 8 blocks past the bonfire is treated, the user
            // included, with no spectator check.
            for (Player near : serverLevel.m_45976_(Player.class,
                    new AABB(pos).m_82400_(8))) {
                purify(near);
                near.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 1));
                // During the Night each player also gets one extra 3600-tick effect on top of the
                // purify and the 300-tick one.
                if (event) {
                    near.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 3600, 0));
                }
            }
            serverLevel.m_8767_(ParticleTypes.f_123744_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    40, 0.4, 0.6, 0.4, 0.06);
            serverLevel.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, 1.0F);
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.ritual_herb"), true);
            return InteractionResult.CONSUME;
        }

        // Paper over the flames — the Night's wish ritual.
        if (!event) {
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.wish_no_event"), true);
            return InteractionResult.CONSUME;
        }
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }
        RandomSource random = serverLevel.f_46441_;
        // A single roll selects one of three rewards: below 0.5 (50%) experience, 0.5 to 0.8 (30%)
        // clovers, and 0.8 or above (20%) a valuable.
        double roll = random.m_188500_();
        Vec3 center = Vec3.m_82512_(pos).m_82520_(0.0, 0.8, 0.0);
        if (roll < 0.5) {
            // The experience amount is 30 to 59, as the random bound of 30 adds 0 to 29.
            ExperienceOrb.m_147082_(serverLevel, center, 30 + random.m_188503_(30));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 3600, 0));
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.wish_xp"), true);
        } else if (roll < 0.8) {
            Block.m_49840_(serverLevel, pos.m_7494_(),
                    new ItemStack(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get(), 1 + random.m_188503_(3)));
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.wish_clover"), true);
        } else {
            ItemStack reward = LegendaryLoot.randomValuable(random);
            // If no valuable comes back as a non-empty stack, two clovers are dropped instead, so
            // this branch always drops something.
            if (reward.m_41619_()) {
                reward = new ItemStack(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get(), 2);
            }
            Block.m_49840_(serverLevel, pos.m_7494_(), reward);
            player.m_5661_(Component.m_237115_(
                    "message.treasure_rainbow.wish_treasure"), true);
        }
        serverLevel.m_8767_(ParticleTypes.f_123744_,
                center.f_82479_, center.f_82480_, center.f_82481_, 30, 0.3, 0.5, 0.3, 0.08);
        serverLevel.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, 1.3F);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Read once for both the burn-out check and the firework chance below.
        boolean event = SaintJohnNight.isActive(level);

        // Natural bonfires burn out when neither event is active;
        // placed bonfires keep burning.
        if (state.m_61143_(NATURAL) && !event && !BusojarasEvent.isActive(level)) {
            // Reached only for natural bonfires when neither event is active; the smoke is shown
            // before the block is removed.
            level.m_8767_(ParticleTypes.f_123755_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5,
                    12, 0.3, 0.4, 0.3, 0.03);
            // The return skips the re-queue at the end, so the removed block's tick loop stops
            // here.
            level.m_7471_(pos, false);
            return;
        }

        // The warm aura: heals players, burns the undead.
        for (LivingEntity living : level.m_45976_(LivingEntity.class,
                new AABB(pos).m_82400_(AURA_RADIUS))) {
            // Players get an 80-tick effect on a 20-tick loop, so it stays active while they
            // remain in range; the three boolean flags hide its particles and icon.
            if (living instanceof Player player) {
                if (!player.m_5833_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 80, 0, true, false, false));
                }
            } else if (living.m_21222_()) {
                // Undead in the aura burn for 4 seconds, shorter than the 6 seconds applied by
                // touching the fire.
                living.m_20254_(4);
            }
        }

        // Firework burst on the Night.
        if (event && state.m_61143_(NATURAL) && random.m_188503_(8) == 0) {
            // Only natural bonfires during the Night launch fireworks, with a 1 in 8 chance per
            // tick, about once every 160 ticks on average.
            launchFirework(level, pos, random);
        }
        // Re-queues the next tick, keeping the loop running at a fixed 20-tick interval.
        level.m_186460_(pos, this, 20);
    }

    /** Launches a small firework in the midsummer palette above the bonfire. */
    private static void launchFirework(ServerLevel level, BlockPos pos, RandomSource random) {
        // Each rocket takes its two colors from this palette independently, so both may be the
        // same color.
        int[] palette = { 0xFF4500, 0xFFD700, 0xFF69B4, 0x00BFFF, 0x7CFC00 };
        ItemStack rocket = new ItemStack(Items.f_42688_);
        CompoundTag fireworks = rocket.m_41698_("Fireworks");
        // A flight value of 1 gives a short flight, so the burst stays low over the fire.
        fireworks.m_128344_("Flight", (byte) 1);
        ListTag explosions = new ListTag();
        CompoundTag explosion = new CompoundTag();
        // The explosion type is 0 or 1, chosen at random for each rocket.
        explosion.m_128344_("Type", (byte) random.m_188503_(2));
        explosion.m_128385_("Colors",
                new int[] { palette[random.m_188503_(palette.length)],
                            palette[random.m_188503_(palette.length)] });
        explosions.add(explosion);
        fireworks.m_128365_("Explosions", explosions);
        // The rocket spawns 1.2 blocks above the block's base, centered on the block.
        level.m_7967_(new FireworkRocketEntity(
                level, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, rocket));
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Crackle plays with a 1 in 6 chance per call, with pitch between 0.9 and 1.2.
        if (random.m_188503_(6) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    SoundEvents.f_11784_, SoundSource.BLOCKS,
                    0.8F, 0.9F + random.m_188501_() * 0.3F, false);
        }
        // Two flames per call, each at a random point in the middle half of the block, from 0.8 to
        // 1.3 blocks up, rising at 0.04.
        for (int i = 0; i < 2; i++) {
            level.m_7106_(ParticleTypes.f_123744_,
                    pos.m_123341_() + 0.25 + random.m_188500_() * 0.5,
                    pos.m_123342_() + 0.8 + random.m_188500_() * 0.5,
                    pos.m_123343_() + 0.25 + random.m_188500_() * 0.5,
                    0, 0.04, 0);
        }
        // Smoke appears on about one call in four, rising straight up from the center.
        if (random.m_188503_(4) == 0) {
            level.m_7106_(ParticleTypes.f_123756_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0, 0, 0);
        }
        // Rising sparks.
        if (random.m_188503_(3) == 0) {
            level.m_7106_(ParticleTypes.f_123777_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.3, pos.m_123343_() + 0.5, 0, 0.06, 0);
        }
    }
}
