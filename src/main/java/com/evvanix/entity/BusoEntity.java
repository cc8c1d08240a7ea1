/*
 * Defines a parade mob that fights only unmasked players, roars on a random cooldown and clears
 * out nearby monsters. Its goals chase only players for whom BusoMaskItem.isWearing is false, and
 * its m_7327_ override adds a push, a sound and a particle burst. Each m_8107_ call splits on the
 * level's f_46443_ flag: when set it only emits an occasional particle; otherwise, on a
 * ServerLevel, it counts down noiseCooldown to roar and calls the static scareMonsters every 20
 * ticks. When eventBound is set, the same path polls BusojarasEvent.isActive and removes the buso
 * once it returns false; the flag is saved under "EventBound".
 */
package com.evvanix.entity;

import com.evvanix.item.BusoMaskItem;
import com.evvanix.world.BusojarasEvent;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Buso of the {@link BusojarasEvent} parade. When event-bound it vanishes
 * once the event is no longer active.
 *
 * <p>It wanders, roars every few seconds and sends any monster within 12 blocks
 * running away. It only targets players who are not wearing the Buso mask.
 */
public class BusoEntity extends PathfinderMob {
    /** Bound to an active {@link BusojarasEvent}; vanishes when it ends. */
    private boolean eventBound;
    /** Ticks until the next roar. */
    private int noiseCooldown = 40;

    public BusoEntity(EntityType<? extends BusoEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Starts from Mob.m_21552_() and sets four Attributes entries (30, 0.3, 20 and 0.4); the
     * entity type's attribute registration is expected to use this builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 20)
                .m_22268_(Attributes.f_22278_, 0.4);
    }

    /**
     * Only when this is true does m_8107_ poll BusojarasEvent.isActive; the flag survives save and
     * reload through the "EventBound" tag key, so a reloaded parade buso still vanishes when the
     * event ends.
     */
    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    /**
     * Movement goals go to f_21345_ and the one targeting goal to f_21346_. The chase speed of
     * 1.15 is above the stroll speed of 0.9, so a buso closes in faster than it wanders.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Parade members only bite the unmasked.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                target -> target instanceof Player player && !BusoMaskItem.isWearing(player)));
    }

    /**
     * Does not call super, so none of the inherited body of m_7327_ runs. It passes strength 0.8
     * and the horizontal offset from the target to the buso (own x minus target x, own z minus
     * target z) to m_147240_. On a ServerLevel it sprays six particles 1.8 blocks above the
     * target. It returns true even when the target is not a LivingEntity.
     */
    @Override
    public boolean m_7327_(Entity target) {
        this.m_6674_(InteractionHand.MAIN_HAND);
        if (target instanceof LivingEntity living) {
            living.m_147240_(0.8D, this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11699_,
                    SoundSource.HOSTILE, 1.5F, 0.6F);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123758_, target.m_20185_(), target.m_20186_() + 1.8D, target.m_20189_(),
                        6, 0.3D, 0.3D, 0.3D, 1.0D);
            }
        }
        return true;
    }

    /** Makes every monster within radius of center drop its target and run away from center. */
    public static void scareMonsters(ServerLevel level, Vec3 center, double radius) {
        // The box is an AABB from center to center, widened by m_82400_(radius) before the Monster
        // query.
        AABB box = new AABB(center, center).m_82400_(radius);
        for (Monster monster : level.m_45976_(Monster.class, box)) {
            monster.m_6710_(null);
            // The null check shows m_148407_ can find no position; such a monster still loses its
            // target but gets no new path.
            Vec3 away = DefaultRandomPos.m_148407_(monster, 14, 6, center);
            if (away != null) {
                monster.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.3D);
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // On the f_46443_ path the buso only emits a particle, when m_188503_(25) returns 0, and
        // returns. Event checks, roars and scaring happen only on the ServerLevel path below.
        if (this.m_9236_().f_46443_) {
            if (this.f_19796_.m_188503_(25) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123758_, this.m_20185_(), this.m_20186_() + 2.2D, this.m_20189_(),
                        this.f_19796_.m_188500_(), 0D, 0D);
            }
            return;
        }
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // The event is polled only when f_19797_ is a multiple of 20, so a bound buso can outlast
        // its event by up to 19 ticks; an unbound buso never vanishes this way.
        if (this.eventBound && this.f_19797_ % 20 == 0 && !BusojarasEvent.isActive(serverLevel)) {
            // The parade is over: the buso vanishes.
            serverLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(),
                    20, 0.4D, 0.8D, 0.4D, 0.05D);
            this.m_146870_();
            return;
        }

        // Roars every few seconds and keeps nearby monsters away.
        if (--this.noiseCooldown <= 0) {
            // The wait is reset to 50 plus a random draw. The field starts at 40, so a new buso
            // first roars 40 server ticks after it starts ticking.
            this.noiseCooldown = 50 + this.f_19796_.m_188503_(50);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11699_,
                    SoundSource.NEUTRAL, 0.9F, 0.5F + this.f_19796_.m_188501_() * 0.2F);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12634_,
                    SoundSource.NEUTRAL, 1.0F, 0.7F);
        }
        // Scaring runs on its own 20-tick rhythm, apart from the roar cooldown, so a monster that
        // re-targets in between is scared again at the next multiple.
        if (this.f_19797_ % 20 == 0) {
            scareMonsters(serverLevel, this.m_20182_(), 12.0D);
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

    @Override
    public float m_6100_() {
        return 0.5F + this.f_19796_.m_188501_() * 0.15F;
    }

    @Override
    public boolean m_6785_(double distToPlayer) {
        return false;
    }

    /**
     * Only EventBound is written; noiseCooldown is not saved, so after a reload it starts over at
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
