/*
 * Defines a ground mob that, on a player's first main-hand interaction, gives three of
 * Items.f_42000_ and one MEAD through the give helper. Later interactions only play a sound and
 * show a cheer message. The gifted flag enforces that single handout and is saved in the tag along
 * with eventBound. When f_46443_ is set, m_8107_ spawns particles at an offset from the body.
 * Otherwise, if eventBound is true, it removes the mob on a 20-tick check once
 * UpHellyAaEvent.isActive reports false.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.world.UpHellyAaEvent;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Guizer: an Up Helly Aa mob that hands out one reward on the first
 * interaction and only cheers afterwards. When event-bound it vanishes once
 * the Up Helly Aa event is no longer active.
 */
public class GuizerEntity extends PathfinderMob {

    /**
     * Opt-in removal flag, false by default and after loading a tag that lacks the key.
     */
    private boolean eventBound;
    private boolean gifted;    // this guizer already handed out its one reward

    public GuizerEntity(EntityType<? extends GuizerEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Uses the same builder pattern as the other mobs, with a fourth value of 0.3 on f_22278_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22278_, 0.3D);
    }

    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    @Override
    protected void m_8099_() {
        // The goal layout matches the elf's, but with a slower panic speed of 1.4 and a stroll
        // speed of 0.8.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the main hand runs the reward logic, so one click advances the state once.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (!this.m_9236_().f_46443_) {
            if (!gifted) {
                // The flag is marked before the two give calls, so neither stack can be handed out
                // again on a later click.
                gifted = true;
                // The two stacks are separate, and each goes through give, so either one can fall
                // back on its own.
                give(player, new ItemStack(Items.f_42000_, 3));
                give(player, new ItemStack(ModRegistry.MEAD.get()));       // "drink"
                // Uses the same two sounds as the elf, but at pitch 0.6 instead of 1.4.
                this.m_5496_(SoundEvents.f_12509_, 1.0F, 0.6F);
                player.m_5661_(
                        Component.m_237115_("message.treasure_rainbow.guizer_gift"), true);
            } else {
                this.m_5496_(SoundEvents.f_12504_, 1.0F, 0.6F);
                player.m_5661_(
                        Component.m_237115_("message.treasure_rainbow.guizer_cheer"), true);
            }
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * Tries m_36054_ first and calls m_36176_ with the same stack only when that returns false.
     */
    private static void give(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // Flame and smoke held in front of and beside the guizer.
            Vec3 fwd = Vec3.m_82498_(0.0F, this.f_20883_);
            double lx = this.m_20185_() + fwd.f_82479_ * 0.5D - fwd.f_82481_ * 0.45D;
            double lz = this.m_20189_() + fwd.f_82481_ * 0.5D + fwd.f_82479_ * 0.45D;
            // One particle is spawned on every call at 1.55 above the base. About one call in four
            // adds a second particle at 1.7, rising at 0.03 instead of 0.01.
            this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                    lx, this.m_20186_() + 1.55D, lz, 0.0D, 0.01D, 0.0D);
            if (this.f_19796_.m_188503_(4) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                        lx, this.m_20186_() + 1.7D, lz, 0.0D, 0.03D, 0.0D);
            }
        } else if (this.m_9236_() instanceof ServerLevel sl && eventBound && this.f_19797_ % 20 == 0
                && !UpHellyAaEvent.isActive(sl)) {
            // Event over: a puff of particles, and the guizer vanishes.
            sl.m_8767_(ParticleTypes.f_123755_, this.m_20185_(),
                    this.m_20186_() + 1.0D, this.m_20189_(), 20, 0.4D, 0.7D, 0.4D, 0.04D);
            // Removal follows the particle burst and happens only on ticks where f_19797_ is a
            // multiple of 20, so the event state is polled once per 20 ticks.
            this.m_146870_();
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    /**
     * The pitch lies in [0.55, 0.70): a random 0.4 gives 0.55 + 0.06 = 0.61.
     */
    @Override
    public float m_6100_() {
        return 0.55F + this.f_19796_.m_188501_() * 0.15F;   // deep voice
    }

    @Override
    public boolean m_6785_(double distSqr) {
        return false;
    }

    /**
     * Both flags are written after the superclass data and read back under the same keys by
     * m_7378_. A missing key reads as false, which would let a guizer that already gave its reward
     * give it again.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("EventBound", eventBound);
        tag.m_128379_("Gifted", gifted);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        eventBound = tag.m_128471_("EventBound");
        gifted = tag.m_128471_("Gifted");
    }
}
