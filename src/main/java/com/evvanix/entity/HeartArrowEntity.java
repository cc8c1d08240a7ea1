/*
 * Defines the projectile that CupidEntity fires. When it hits a living entity other than the one
 * returned by m_19749_, it calls m_5634_(8.0F), applies a 100-tick effect, and plays particles and
 * a sound. Any entity or block hit then removes it when f_46443_ is false. Both constructors set
 * pickup to DISALLOWED, and m_7941_ returns the empty stack. While f_46443_ is set, m_8119_ trails
 * particles; otherwise it removes the arrow once f_19797_ exceeds 100.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Heart arrow shot by Cupid: heals the living entity it hits and applies a
 * short effect. It cannot be picked up and expires after 100 ticks.
 */
public class HeartArrowEntity extends AbstractArrow {

    /**
     * This form takes the entity type explicitly, while the second constructor uses the registered
     * HEART_ARROW type together with a shooter.
     */
    public HeartArrowEntity(EntityType<? extends HeartArrowEntity> type, Level level) {
        super(type, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    public HeartArrowEntity(Level level, LivingEntity shooter) {
        super(ModRegistry.HEART_ARROW.get(), shooter, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    @Override
    protected ItemStack m_7941_() {
        // Returns the empty stack, so the arrow has no item to give back.
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // On average half the calls spawn a trail particle, with zero velocity.
            if (this.f_19796_.m_188503_(2) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        } else if (this.f_19797_ > 100) {
            // The comparison is strictly greater, so a count of 100 survives and 101 triggers
            // removal.
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // The instanceof check skips non-living targets, and comparing with m_19749_ skips the
        // entity that check returns; both cases still reach the removal below.
        if (!this.m_9236_().f_46443_ && target instanceof LivingEntity living
                && target != this.m_19749_()) {
            living.m_5634_(8.0F);
            // Applies the effect at amplifier 0 for 100 ticks.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
            if (this.m_9236_() instanceof ServerLevel sl) {
                // Particles appear 0.2 above the target's top, computed as its position plus
                // m_20206_.
                sl.m_8767_(ParticleTypes.f_123750_, living.m_20185_(),
                        living.m_20186_() + living.m_20206_() + 0.2D, living.m_20189_(),
                        8, 0.3D, 0.3D, 0.3D, 0.05D);
                sl.m_5594_(null, living.m_20183_(), SoundEvents.f_144243_,
                        SoundSource.NEUTRAL, 1.0F, 1.8F);
            }
        }
        // This sits outside the branch above, so the arrow is removed after every entity hit,
        // including the hits it skipped.
        if (!this.m_9236_().f_46443_) this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // A block hit removes the arrow rather than leaving it in the world.
        if (!this.m_9236_().f_46443_) this.m_146870_();
    }
}
