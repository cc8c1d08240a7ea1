/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    /** goalSelector; goals are kept, not run. */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector; run every server tick while the mob has no live target. */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** moveControl */
    protected MoveControl f_21342_;
    private final PathNavigation navigation;
    @Nullable private LivingEntity target;
    public boolean persistenceRequired;
    @Nullable public BlockPos restrictCenter;
    public int restrictRadius = -1;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        navigation = m_6037_(level);
        if (!level.f_46443_) m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, Attributes.f_22276_.defaultValue)
                .m_22268_(Attributes.f_22278_, Attributes.f_22278_.defaultValue)
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.defaultValue)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /** registerGoals; none by default. */
    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    /** Picks targets, walks towards the navigation goal, and now and then makes its ambient sound. */
    @Override
    public void m_8107_() {
        if (!m_9236_().f_46443_) {
            if (target != null && !target.m_6084_()) target = null;
            if (target == null) f_21346_.tick();
            Vec3 goal = navigation.target;
            if (goal != null) {
                double dx = goal.f_82479_ - m_20185_(), dz = goal.f_82481_ - m_20189_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                double step = Math.min(dist, navigation.speed * m_21133_(Attributes.f_22279_));
                if (dist < 0.5) navigation.target = null;
                else m_6034_(m_20185_() + dx / dist * step, m_20186_(), m_20189_() + dz / dist * step);
            }
            SoundEvent ambient = m_7515_();
            if (ambient != null && f_19796_.m_188503_(80) == 0) m_5496_(ambient, m_6121_(), m_6100_());
        }
        super.m_8107_();
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** setPersistenceRequired */
    public void m_21530_() {
        persistenceRequired = true;
    }

    /** restrictTo: the home the mob keeps near. */
    public void m_21446_(BlockPos center, int radius) {
        restrictCenter = center;
        restrictRadius = radius;
    }

    /** removeWhenFarAway: may it despawn far from players (the stand-in never despawns by distance). */
    public boolean m_6785_(double distanceSq) {
        return !persistenceRequired;
    }

    /** interact: a player right-clicks the mob. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    /** mobInteract; nothing by default. */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** doHurtTarget; a mob without an attack-damage attribute (none is modelled) deals none. */
    public boolean m_7327_(Entity target) {
        return false;
    }

    /** getAmbientSound; none by default. */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }
}
