/*
 * Drives a wandering mob that flees when PanicGoal triggers, streams particles from a point ahead
 * of its body, and launches FestiveFireworks with the YELLOWS palette on a random cooldown. Each
 * m_8107_ call builds a facing vector from f_20883_ that both branches share. The f_46443_ branch
 * only spawns particles, while the ServerLevel branch handles event expiry and fireworks. An
 * event-bound bird polls SaintJohnNight.isActive when f_19797_ is a multiple of 20 and removes
 * itself once it returns false; the flag is persisted under "EventBound".
 */
package com.evvanix.entity;

import com.evvanix.world.FestiveFireworks;
import com.evvanix.world.SaintJohnNight;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * The Crazy Bird: a wandering bird that panics when hurt, trails sparks and
 * launches yellow festive fireworks every few seconds.
 *
 * <p>When event-bound it vanishes once {@link SaintJohnNight} is no longer active.
 */
public class CrazyBirdEntity extends PathfinderMob {
    /**
     * Counts down once per server-path tick. From its start of 40, the first launch comes 40 ticks
     * after the bird starts ticking, and each later wait is 50 plus a random draw.
     */
    private int fireworkCooldown = 40;
    /** Bound to an active {@link SaintJohnNight}; vanishes when it ends. */
    private boolean eventBound;

    public CrazyBirdEntity(EntityType<? extends CrazyBirdEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
        this.m_146915_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 24.0);
    }

    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // PanicGoal sits at priority 1, ahead of strolling and looking; the bird has no targeting
        // goals, so it never attacks.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.7D));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.25D, 0.06F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // This is computed before the branch because the particle origin and the firework launch
        // point both depend on it.
        Vec3 facing = Vec3.m_82498_(0.0F, this.f_20883_);

        if (this.m_9236_().f_46443_) {
            // Sparks streaming forward from a point 1.9 blocks ahead of the body, up high.
            double sparkX = this.m_20185_() + facing.f_82479_ * 1.9D;
            double sparkY = this.m_20186_() + 2.4D;
            double sparkZ = this.m_20189_() + facing.f_82481_ * 1.9D;
            // Each tick adds three particles moving at 0.12 × facing plus a random spread of (draw
            // − 0.5) × 0.08 on each horizontal axis.
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, sparkX, sparkY, sparkZ,
                        facing.f_82479_ * 0.12D + (this.f_19796_.m_188500_() - 0.5D) * 0.08D,
                        (this.f_19796_.m_188500_() - 0.4D) * 0.12D,
                        facing.f_82481_ * 0.12D + (this.f_19796_.m_188500_() - 0.5D) * 0.08D);
            }
            // The dust colour (1.0, 0.85, 0.1) at scale 1.0 is given as an RGB vector and drifts
            // forward at 0.1 × facing.
            this.m_9236_().m_7106_(new DustParticleOptions(new Vector3f(1.0F, 0.85F, 0.1F), 1.0F), sparkX, sparkY, sparkZ,
                    facing.f_82479_ * 0.1D, 0D, facing.f_82481_ * 0.1D);
            if (this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123756_, sparkX, sparkY, sparkZ, 0D, 0D, 0D);
            }
            return;
        }
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // When this removal fires, the method returns before the firework countdown, so a
        // vanishing bird launches nothing on its last tick.
        if (this.eventBound && this.f_19797_ % 20 == 0 && !SaintJohnNight.isActive(serverLevel)) {
            // Saint John's night is over: the bird vanishes.
            serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.5D, this.m_20189_(),
                    25, 0.6D, 0.8D, 0.6D, 0.03D);
            this.m_146870_();
            return;
        }

        if (--this.fireworkCooldown <= 0) {
            this.fireworkCooldown = 50 + this.f_19796_.m_188503_(60);
            // The launch point is half a block ahead along facing and 3.2 blocks up. The last
            // argument is 1 plus m_188503_(2).
            FestiveFireworks.launch(serverLevel, this.m_20185_() + facing.f_82479_ * 0.5D, this.m_20186_() + 3.2D,
                    this.m_20189_() + facing.f_82481_ * 0.5D, this.f_19796_, FestiveFireworks.YELLOWS, 1 + this.f_19796_.m_188503_(2));
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11932_,
                    SoundSource.NEUTRAL, 1.2F, 1.0F);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11750_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11753_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11751_;
    }

    @Override
    protected float m_6121_() {
        return 1.4F;
    }

    @Override
    public float m_6100_() {
        return 0.6F + this.f_19796_.m_188501_() * 0.2F;
    }

    @Override
    public boolean m_6785_(double distToPlayer) {
        return false;
    }

    /**
     * Only EventBound is written; fireworkCooldown is not saved, so after a reload it restarts at
     * 40.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("EventBound", this.eventBound);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.eventBound = tag.m_128471_("EventBound");
    }
}
