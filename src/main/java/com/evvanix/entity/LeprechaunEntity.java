/*
 * A wandering merchant mob that sells items for the mod's four leaf clover item and can be given a
 * countdown after which it disappears with particles and a sound. createAttributes supplies its
 * base attributes, m_8099_ registers its goals, and m_6071_ opens trading when an interaction
 * passes its checks. m_7604_ fills the offer list through the add helper, with up to two extra
 * random entries from LegendaryLoot. m_8107_ runs the despawnDelay countdown outside the f_46443_
 * branch and calls vanish at zero. The delay is written to and read from NBT under "DespawnDelay"
 * so it survives saving.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.loot.LegendaryLoot;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The rainbow leprechaun — a little merchant who trades four leaf clovers for
 * gear and rare ingredients. Once his despawn delay runs out he vanishes again
 * with poof particles.
 */
public class LeprechaunEntity extends AbstractVillager {

    /** Ticks until the leprechaun vanishes; -1 = stays forever. */
    private int despawnDelay = -1;

    public LeprechaunEntity(EntityType<? extends LeprechaunEntity> type, Level level) {
        super(type, level);
        // Never despawns on its own; only the despawn delay removes him.
        this.m_21530_();
    }

    /**
     * Starts from the base Mob attribute builder and overrides three attributes with 20, 0.5 and
     * 16.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /** Count down in ticks, then vanish unless trading. -1 = stays forever. */
    public void setDespawnDelay(int ticks) {
        // No clamping: since m_8107_ only counts down while the value is above zero, passing 0 or
        // any negative number behaves like -1 and the leprechaun stays.
        this.despawnDelay = ticks;
    }

    // --- Behaviour ---

    @Override
    protected void m_8099_() {
        // Lower priority numbers are tried first, so floating comes before everything else, and
        // trading, fleeing zombies and panicking all share priority 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Zombie.class, 8.0F, 0.5, 0.5));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 0.55));
        this.f_21345_.m_25352_(2, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(4, new MoveTowardsRestrictionGoal(this, 0.35));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.35));
        this.f_21345_.m_25352_(9, new InteractGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Any of these conditions hands the interaction to the superclass unchanged: holding
        // Items.f_42601_, m_6084_() being false, m_35306_() or m_6162_() being true. In those
        // cases no trade screen is opened.
        if (held.m_150930_(Items.f_42601_) || !this.m_6084_() || m_35306_() || m_6162_()) {
            return super.m_6071_(player, hand);
        }
        if (hand == InteractionHand.MAIN_HAND) {
            // The stat is recorded only for the main hand.
            player.m_36220_(Stats.f_12940_);
        }
        // With no offers the call still reports a result but opens nothing.
        if (this.m_6616_().isEmpty()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // The trading player is set and the offers are shown, with level 1, only when the level's
        // f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) {
            this.m_7189_(player);
            this.m_45301_(player, this.m_5446_(), 1);
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    // --- Trades ---

    @Override
    protected void m_7604_() {
        // Each add call appends one offer, so the order here is the order of the list; the first
        // number is the clover price and the last is how many times the offer can be used.
        MerchantOffers offers = this.m_6616_();
        // Every trade costs four leaf clovers.
        add(offers, 1, new ItemStack(Items.f_42417_, 6), 16);
        add(offers, 1, new ItemStack(Items.f_42612_, 6), 12);
        add(offers, 2, new ItemStack(Items.f_42616_, 12), 12);
        add(offers, 3, new ItemStack(Items.f_42415_, 2), 8);
        add(offers, 4, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43595_), 6);
        add(offers, 4, new ItemStack(ModRegistry.RAINBOW_DUST.get(), 6), 8);
        add(offers, 5, new ItemStack(Items.f_42436_, 2), 6);
        add(offers, 6, new ItemStack(ModRegistry.RAINBOW_GEM.get()), 4);
        add(offers, 8, new ItemStack(Items.f_42747_), 3);
        add(offers, 10, new ItemStack(Items.f_42437_), 3);
        add(offers, 12, EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44962_, 1)), 2);
        add(offers, 14, new ItemStack(Items.f_42418_), 2);
        add(offers, 18, new ItemStack(Items.f_42741_), 1);
        // Random legendary items, when any are available.
        ItemStack modded = LegendaryLoot.randomModded(this.f_19796_);
        // LegendaryLoot may return an empty stack, in which case no offer is added; so the list
        // ends with zero, one or two random entries.
        if (!modded.m_41619_()) {
            add(offers, 8, modded, 2);
        }
        ItemStack valuable = LegendaryLoot.randomValuable(this.f_19796_);
        if (!valuable.m_41619_()) {
            add(offers, 12, valuable, 1);
        }
    }

    /**
     * Builds each offer with a clover stack of cloverCost as the only price, and passes 5 and 0.0F
     * as the offer's last two constructor arguments for every trade.
     */
    private static void add(MerchantOffers offers, int cloverCost, ItemStack result, int maxUses) {
        offers.add(new MerchantOffer(
                new ItemStack(ModRegistry.FOUR_LEAF_CLOVER_ITEM.get(), cloverCost),
                result, maxUses, 5, 0.0F));
    }

    @Override
    protected void m_8058_(MerchantOffer offer) {
        if (offer.m_45383_()) {
            // m_188503_(4) yields 0 to 3, so each orb carries 3 to 6 experience and spawns half a
            // block above the leprechaun's position; nothing is spawned when offer.m_45383_() is
            // false.
            int xp = 3 + this.f_19796_.m_188503_(4);
            this.m_9236_().m_7967_(new ExperienceOrb(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), xp));
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // Always returns null, so no offspring are ever created.
        return null;
    }

    // --- Ambience, despawning, behaviour ---

    @Override
    public void m_8107_() {
        super.m_8107_();
        // When f_46443_ is set, a particle appears on roughly one call in six (m_188503_(6) == 0),
        // offset up to 0.4 sideways and 0.4 to 1.6 upward. The early return keeps the countdown
        // off this side.
        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(6) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123748_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
                        this.m_20186_() + 0.4 + this.f_19796_.m_188500_() * 1.2,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
                        0.0, 0.02, 0.0);
            }
            return;
        }
        // The countdown pauses while m_35306_() is true. Example: a delay of 1200 with no pauses
        // reaches 0 on the 1200th call and vanish runs once; afterwards the value stays 0, the > 0
        // test fails, and vanish is not reached again.
        if (this.despawnDelay > 0 && !this.m_35306_()) {
            this.despawnDelay--;
            if (this.despawnDelay == 0) {
                vanish();
            }
        }
    }

    /** Leprechauns poof with particles and a sound rather than quietly despawning. */
    private void vanish() {
        // Particles and the sound are sent only from a ServerLevel, but m_146870_ below runs in
        // every case.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 1.0,
                    this.m_20189_(), 30, 0.4, 0.7, 0.4, 0.3);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_144243_, SoundSource.NEUTRAL, 1.0F, 0.8F);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_6785_(double distanceSq) {
        return false; // summoned wanderers never despawn by distance
    }

    @Override
    protected SoundEvent m_7515_() {
        // The ambient sound switches between two sounds depending on m_35306_().
        return this.m_35306_() ? SoundEvents.f_12508_ : SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DespawnDelay", this.despawnDelay);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "DespawnDelay" restores -1, so such a leprechaun never vanishes.
        this.despawnDelay = tag.m_128441_("DespawnDelay") ? tag.m_128451_("DespawnDelay") : -1;
    }
}
