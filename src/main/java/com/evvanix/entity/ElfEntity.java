/*
 * Defines a ground mob that gives a single GIFT_ITEM the first time a player uses the main hand on
 * it. Afterwards it only plays a sound and shows a thanks message. The gifted flag records that
 * one-time handout and is saved and restored with eventBound, so it survives reloads. Its m_8107_
 * removes the mob with a particle burst on a 20-tick check once ChristmasEvent.isActive reports
 * false, but only when eventBound is true.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.world.ChristmasEvent;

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
import net.minecraft.world.level.Level;

/**
 * Elf: a Christmas mob that hands out one gift on the first interaction and
 * only thanks the player afterwards. When event-bound it vanishes once the
 * Christmas event is no longer active.
 */
public class ElfEntity extends PathfinderMob {

    /**
     * Opt-in removal flag, false unless setEventBound(true) is called or the saved "EventBound"
     * key is true.
     */
    private boolean eventBound;
    private boolean gifted;   // this elf already handed out its one gift

    public ElfEntity(EntityType<? extends ElfEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    /**
     * Goals run in priority order: floating (0), PanicGoal at speed 1.5 (1), strolling at 0.9,
     * then watching players within 8 blocks and idle looking. No target goals are added.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the main hand runs the gift logic, so one click cannot handle both hands and
        // advance the gift state twice.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // All state changes happen only when f_46443_ is false; otherwise the method goes straight
        // to the return.
        if (!this.m_9236_().f_46443_) {
            if (!gifted) {
                // The flag is set before the item is handed out, so each elf gives at most one
                // gift no matter which handout path below runs.
                gifted = true;
                ItemStack gift = new ItemStack(ModRegistry.GIFT_ITEM.get());
                // When m_36054_ returns false, the same stack goes to m_36176_ instead, so the
                // gift still reaches the player by a second route.
                if (!player.m_150109_().m_36054_(gift)) {
                    player.m_36176_(gift, false);
                }
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(),
                            this.m_20186_() + 1.0D, this.m_20189_(), 12, 0.3D, 0.5D, 0.3D, 0.05D);
                }
                this.m_5496_(SoundEvents.f_12509_, 1.0F, 1.4F);
                player.m_5661_(
                        Component.m_237115_("message.treasure_rainbow.elf_gift"), true);
            } else {
                this.m_5496_(SoundEvents.f_12504_, 1.0F, 1.4F);
                player.m_5661_(
                        Component.m_237115_("message.treasure_rainbow.elf_thanks"), true);
            }
        }
        // The result is derived from f_46443_, so the two sides get results from the same flag
        // rather than from a fixed constant.
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Event-bound elves vanish once the Christmas event is over.
        if (this.m_9236_() instanceof ServerLevel sl && eventBound && this.f_19797_ % 20 == 0
                && !ChristmasEvent.isActive(sl)) {
            sl.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_() + 1.0D,
                    this.m_20189_(), 25, 0.4D, 0.7D, 0.4D, 0.05D);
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
     * The pitch lies in [1.5, 1.7): a random 0.5 gives 1.5 + 0.1 = 1.6.
     */
    @Override
    public float m_6100_() {
        return 1.5F + this.f_19796_.m_188501_() * 0.2F;   // high voice
    }

    /**
     * Returns false for every distance.
     */
    @Override
    public boolean m_6785_(double distSqr) {
        return false;
    }

    /**
     * Both flags are written after the superclass data, and m_7378_ reads them back under the same
     * keys. A missing or renamed key reads as false, so an elf that already gifted would gift
     * again.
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
