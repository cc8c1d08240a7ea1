/*
 * Defines a flying ranged mob whose goals pick the nearest Player as a target and fire
 * HeartArrowEntity projectiles at it from m_6504_. Movement pairs a FlyingMoveControl with the
 * FlyingPathNavigation built in m_6037_, and the fall-related overrides do nothing. The eventBound
 * flag is set through setEventBound and kept in the tag under "EventBound". When it is set,
 * m_8107_ checks ValentineEvent.isActive on every twentieth tick and removes the mob with a
 * particle burst once that check returns false.
 */
package com.evvanix.entity;

import com.evvanix.world.ValentineEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Cupid: a flying mob that shoots heart arrows at nearby players. When
 * event-bound it vanishes once the Valentine event is no longer active.
 */
public class CupidEntity extends PathfinderMob implements RangedAttackMob {

    /**
     * Opt-in removal flag, false unless setEventBound(true) is called or the saved "EventBound"
     * key is true; while false the event check in m_8107_ never removes this mob.
     */
    private boolean eventBound;

    public CupidEntity(EntityType<? extends CupidEntity> type, Level level) {
        super(type, level);
        // Replaces the default move control with a flying one, so movement matches the
        // FlyingPathNavigation returned by m_6037_.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob builder and adds four values (16.0, 0.6, 0.3, 24.0); the
        // builder is returned unbuilt, so the caller finishes or extends it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22280_, 0.6D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_7008_(true);
        nav.m_26443_(true);
        return nav;
    }

    /**
     * The ranged attack at priority 1 uses speed 1.0, a 40-tick attack interval and a 14-block
     * radius; wandering, player-watching and idle looking sit at lower priorities 5 to 7, and the
     * target selector picks the nearest Player.
     */
    @Override
    protected void m_8099_() {
        // Shoots heart arrows at its target.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 14.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Targets nearby players.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        // Uses the second HeartArrowEntity constructor, passing this mob as the shooter.
        HeartArrowEntity arrow = new HeartArrowEntity(this.m_9236_(), this);
        // The aim vector runs from the mob to the target: dx and dz are horizontal offsets, and dy
        // is measured from the arrow's own height. The arc adds 0.15 per block of horizontal
        // distance; for dx=6 and dz=8 the distance is 10, so dy rises by 1.5 before m_6686_
        // launches with 1.6 and 3.0.
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20188_() - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double arc = Math.sqrt(dx * dx + dz * dz) * 0.15D;
        arrow.m_6686_(dx, dy + arc, dz, 1.6F, 3.0F);
        this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.2F);
        // The arrow is added only after its motion is set, so it enters the level already aimed.
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // When f_46443_ is set, only particles are spawned, on roughly one call in eight.
        // Otherwise the event check runs only when f_19797_ is a multiple of 20, so
        // ValentineEvent.isActive is polled once per 20 ticks. The ServerLevel cast supplies both
        // that check and the 20-particle burst sent before removal.
        if (this.m_9236_().f_46443_) {
            // Faint heart flutter.
            if (this.f_19796_.m_188503_(8) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.m_20208_(0.6D), this.m_20186_() + 0.9D, this.m_20262_(0.6D),
                        0.0D, 0.02D, 0.0D);
            }
        } else if (eventBound && this.f_19797_ % 20 == 0
                && this.m_9236_() instanceof ServerLevel sl && !ValentineEvent.isActive(sl)) {
            // Event over: vanish in a burst of hearts.
            sl.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 0.5D,
                    this.m_20189_(), 20, 0.4D, 0.4D, 0.4D, 0.05D);
            this.m_146870_();
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false; // no fall damage
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // no fall effects while flying
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_215671_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_215675_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215672_;
    }

    /**
     * Returns false for every distance, so the squared distance is ignored.
     */
    @Override
    public boolean m_6785_(double distSqr) {
        return false;
    }

    /**
     * Writes eventBound after the superclass data; m_7378_ reads the same key back, and a save
     * without the key reads as false.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("EventBound", eventBound);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        eventBound = tag.m_128471_("EventBound");
    }
}
