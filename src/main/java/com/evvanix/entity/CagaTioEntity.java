/*
 * Runs a two-stage interaction on a slow wandering mob that registers no targeting goals.
 * Right-clicks holding a stack for which m_41614_ is true raise fed, up to FED_MAX. Once fed
 * reaches FED_NEEDED, right-clicks holding Items.f_42398_ count hits until HITS_NEEDED triggers
 * poop, which launches loot and then resets both counters. fed is mirrored into the synced
 * DATA_FED entry, so the f_46443_ side of the tick can show "ready" particles, while hits stays on
 * the server path. Both counters and eventBound are saved, and an event-bound log removes itself
 * once CagaTioEvent.isActive returns false.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.loot.CagaTioLoot;
import com.evvanix.world.CagaTioEvent;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Caga Tió. First you FEED it (right-click with food, up to five times):
 * three feedings make it ready. Then you HIT it five times with a stick and it
 * drops a roll from {@link CagaTioLoot}, one extra item, and sometimes a barretina.
 *
 * <p>When event-bound it vanishes once {@link CagaTioEvent} is no longer active.
 */
public class CagaTioEntity extends PathfinderMob {
    /**
     * FED_NEEDED gates hitting and FED_MAX caps feeding. The 4th and 5th feedings only raise the
     * drop count in poop.
     */
    private static final int FED_NEEDED = 3;
    private static final int FED_MAX = 5;
    private static final int HITS_NEEDED = 5;
    /**
     * This is the synced copy of fed. Every write to fed is paired with a write here, because the
     * f_46443_ branch of m_8107_ reads only this entry.
     */
    private static final EntityDataAccessor<Integer> DATA_FED =
            SynchedEntityData.m_135353_(CagaTioEntity.class, EntityDataSerializers.f_135028_);

    private int fed;
    /**
     * Kept only in this field and the tag, never synced. It is reset only by poop, so hits made
     * before a reload carry over.
     */
    private int hits;
    private boolean eventBound;

    public CagaTioEntity(EntityType<? extends CagaTioEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 12.0);
    }

    public void setEventBound(boolean eventBound) {
        this.eventBound = eventBound;
    }

    /**
     * Registers DATA_FED with a default of 0. The later m_135381_ and m_135370_ calls on this
     * accessor depend on this registration.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FED, 0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.5D, 0.01F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /**
     * A stack that is neither a feeding nor a hitting item returns PASS. If both tests hold, the
     * feeding branch wins. With f_46443_ set the method answers SUCCESS without touching any
     * state, so every counter change happens on the ServerLevel path.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean feeding = stack.m_41614_();
        boolean hitting = stack.m_150930_(Items.f_42398_);
        if (!feeding && !hitting) {
            return InteractionResult.PASS;
        }
        if (this.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return InteractionResult.PASS;
        }

        if (feeding) {
            // A full log consumes the click without taking the item or changing fed.
            if (this.fed >= FED_MAX) {
                return InteractionResult.CONSUME;  // already full
            }
            this.fed++;
            this.f_19804_.m_135381_(DATA_FED, this.fed);
            // The stack loses one item unless the player's m_150110_().f_35937_ flag is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 0.8F);
            serverLevel.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(),
                    4, 0.3D, 0.3D, 0.3D, 0.02D);
            // The message shows min(fed, FED_NEEDED), so the fourth and fifth feedings still
            // report 3.
            player.m_5661_(Component.m_237110_("message.treasure_rainbow.tio_fed",
                    Math.min(this.fed, FED_NEEDED)), true);
            return InteractionResult.CONSUME;
        }

        // Hitting only works once it has been fed enough.
        if (this.fed < FED_NEEDED) {
            this.m_5496_(SoundEvents.f_12507_, 1.0F, 1.3F);
            player.m_5661_(Component.m_237115_("message.treasure_rainbow.tio_hungry"), true);
            return InteractionResult.CONSUME;
        }
        // hits rises only after fed reaches 3; the fifth such click reaches HITS_NEEDED and calls
        // poop, which zeros it.
        this.hits++;
        this.m_5496_(SoundEvents.f_12634_, 1.0F, 1.0F + this.f_19796_.m_188501_() * 0.3F);
        serverLevel.m_8767_(ParticleTypes.f_123758_, this.m_20185_(), this.m_20186_() + 1.4D, this.m_20189_(),
                3, 0.3D, 0.3D, 0.3D, 1.0D);
        player.m_5661_(Component.m_237115_("message.treasure_rainbow.tio_hit"), true);
        if (this.hits >= HITS_NEEDED) {
            this.poop(serverLevel, player);
        }
        return InteractionResult.CONSUME;
    }

    /**
     * All drops start at dropX/dropZ, the body position minus the facing vector built from
     * f_20883_, so items appear on the side opposite where the log faces.
     */
    private void poop(ServerLevel serverLevel, Player player) {
        Vec3 facing = Vec3.m_82498_(0.0F, this.f_20883_);
        double dropX = this.m_20185_() - facing.f_82479_;
        double dropZ = this.m_20189_() - facing.f_82481_;
        // Worked values: fed 3 gives 6 rolls, fed 5 gives 8. fed can only be 3 to 5 here, because
        // hitting is refused below FED_NEEDED.
        int count = 3 + this.fed;  // better-fed logs drop more
        for (ItemStack loot : CagaTioLoot.roll(this.f_19796_, count)) {
            launch(serverLevel, dropX, dropZ, facing, loot);
        }
        launch(serverLevel, dropX, dropZ, facing, new ItemStack(Items.f_42526_));
        // The barretina is added only when the float draw is below 0.2, on top of the roll results
        // and the fixed Items.f_42526_ stack.
        if (this.f_19796_.m_188501_() < 0.2F) {
            launch(serverLevel, dropX, dropZ, facing, new ItemStack(ModRegistry.BARRETINA.get()));
        }
        serverLevel.m_8767_(ParticleTypes.f_123815_, dropX, this.m_20186_() + 0.6D, dropZ,
                25, 0.3D, 0.3D, 0.3D, 0.15D);
        serverLevel.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(),
                8, 0.4D, 0.4D, 0.4D, 0.05D);
        this.m_5496_(SoundEvents.f_11752_, 1.5F, 0.7F);
        this.m_5496_(SoundEvents.f_12496_, 1.0F, 1.2F);
        player.m_5661_(Component.m_237115_("message.treasure_rainbow.tio_done"), true);
        // Clearing fed and DATA_FED together stops the ready particles; a new cycle needs three
        // more feedings before hitting works again.
        this.fed = 0;
        this.f_19804_.m_135381_(DATA_FED, 0);
        this.hits = 0;
    }

    /**
     * Each item spawns 0.6 above the feet with velocity (-facing.x × 0.15 + (draw − 0.5) × 0.2,
     * 0.25, -facing.z × 0.15 + (draw − 0.5) × 0.2), so drops spread out behind the log.
     */
    private void launch(ServerLevel serverLevel, double dropX, double dropZ, Vec3 facing, ItemStack stack) {
        ItemEntity drop = new ItemEntity(serverLevel, dropX, this.m_20186_() + 0.6D, dropZ, stack);
        drop.m_20334_(-facing.f_82479_ * 0.15D + (this.f_19796_.m_188500_() - 0.5D) * 0.2D, 0.25D,
                -facing.f_82481_ * 0.15D + (this.f_19796_.m_188500_() - 0.5D) * 0.2D);
        serverLevel.m_7967_(drop);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // Reads DATA_FED rather than fed, because fed changes only on the ServerLevel path;
            // this side learns the count only through the synced entry.
            if (this.f_19804_.m_135370_(DATA_FED) >= FED_NEEDED && this.f_19796_.m_188503_(10) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123758_, this.m_20185_(), this.m_20186_() + 1.4D, this.m_20189_(),
                        this.f_19796_.m_188500_(), 0D, 0D);
            }
            return;
        }
        // Like the buso, the log polls its event only when f_19797_ is a multiple of 20, and only
        // when eventBound is true.
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.eventBound
                && this.f_19797_ % 20 == 0 && !CagaTioEvent.isActive(serverLevel)) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.8D, this.m_20189_(),
                    15, 0.3D, 0.4D, 0.3D, 0.03D);
            this.m_146870_();  // the event is over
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
        return 1.2F + this.f_19796_.m_188501_() * 0.2F;
    }

    @Override
    public boolean m_6785_(double distToPlayer) {
        return false;
    }

    /**
     * Saving Fed and Hits lets a half-finished feed or hit cycle survive a reload.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Fed", this.fed);
        tag.m_128405_("Hits", this.hits);
        tag.m_128379_("EventBound", this.eventBound);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.fed = tag.m_128451_("Fed");
        // Refreshes the synced entry from the loaded count; skipping it would leave DATA_FED at
        // its default 0 and hide the ready particles.
        this.f_19804_.m_135381_(DATA_FED, this.fed);
        this.hits = tag.m_128451_("Hits");
        this.eventBound = tag.m_128471_("EventBound");
    }
}
