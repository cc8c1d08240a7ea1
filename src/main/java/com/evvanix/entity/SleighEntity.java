package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.block.GiftBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The phantom sleigh: glides along its heading, rings its bells, and drops
 * coloured gifts while a player is near. Pure cosmetic — harmless and
 * indestructible.
 *
 * <p>Synced motion instead of real physics: the sleigh moves in a straight line
 * at a fixed heading and altitude, and vanishes in a puff when its life runs
 * out or no player is near.
 */
public class SleighEntity extends Entity {

    /**
     * 800 ticks.
     */
    private static final int LIFE = 20 * 40;     // 40 s of gliding
    private static final double SPEED = 0.45;    // blocks per tick
    private static final int GIFT_EVERY = 16;

    private int life = LIFE;

    public SleighEntity(EntityType<? extends SleighEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Fly along the current heading, level with where it was spawned.
        float rad = this.m_146908_() * 0.017453292F;
        // 0.017453292 converts degrees to radians. Yaw 0 moves +0.45 in z per tick and yaw 90
        // moves -0.45 in x. Y never changes.
        this.m_6034_(this.m_20185_() - Mth.m_14031_(rad) * SPEED,
                this.m_20186_(),
                this.m_20189_() + Mth.m_14089_(rad) * SPEED);

        // Over a full 800-tick life at 0.45 per tick it covers at most 360 blocks.
        this.life--;
        // Despawn when its life is over, or when no player is within 140
        // blocks. The player check only runs every 20 ticks.
        if (this.life <= 0 || (this.f_19797_ % 20 == 0
                && this.m_9236_().m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 140, false) == null)) {
            // Pouf: a big puff of particles.
            serverLevel.m_8767_(ParticleTypes.f_123815_,
                    this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 40, 2.0, 1.0, 2.0, 0.1);
            this.m_146870_();
            return;
        }

        // Trail particles around the sleigh, plus an occasional extra wisp.
        serverLevel.m_8767_(ParticleTypes.f_175821_,
                this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 4, 1.5, 0.6, 1.5, 0.02);
        if (this.f_19797_ % 3 == 0) {
            serverLevel.m_8767_(ParticleTypes.f_123810_,
                    this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 1, 1.0, 0.4, 1.0, 0.01);
        }
        if (this.f_19797_ % 15 == 0) {
            // Double ring, two sounds at different pitches.
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11699_, SoundSource.NEUTRAL, 4.0f, 1.6f);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_144243_, SoundSource.NEUTRAL, 4.0f, 1.8f);
        }

        // Gifts need a player within 90 blocks, stricter than the 140 that keeps the sleigh alive.
        // At one try per 16 ticks, a full life allows at most 50 attempts.
        if (this.f_19797_ % GIFT_EVERY == 0 && this.m_9236_().m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 90, false) != null) {
            dropGift(serverLevel);
        }
    }

    /** Drops a falling gift of random colour a little below the sleigh, if that spot is loaded and empty. */
    private void dropGift(ServerLevel serverLevel) {
        // The spot lies within 3 blocks either way horizontally and 2 blocks below the sleigh.
        BlockPos spot = BlockPos.m_274561_(
                this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 6.0,
                this.m_20186_() - 2.0,
                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 6.0);
        // A blocked or unloaded spot is skipped without a retry, so that attempt is lost.
        if (serverLevel.m_46805_(spot) && serverLevel.m_8055_(spot).m_60795_()) {
            BlockState gift = ModRegistry.GIFT.get().m_49966_()
                    .m_61124_(GiftBlock.COLOR, this.f_19796_.m_188503_(4));
            FallingBlockEntity.m_201971_(serverLevel, spot, gift);
        }
    }

    // Cannot be picked or damaged.
    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6000_(double distanceSq, double viewDistance, double maxRange) {
        return true; // the sleigh is meant to be seen crossing the sky
    }

    @Override
    public AABB m_6921_() {
        // 40 blocks beyond the hitbox on every side.
        return m_20191_().m_82400_(40.0D);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Life keeps the full 800 when the key is absent.
        if (tag.m_128441_("Life")) this.life = tag.m_128451_("Life");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Life", this.life);
    }
}
