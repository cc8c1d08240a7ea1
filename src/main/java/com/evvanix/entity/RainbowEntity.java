/*
 * A decorative entity whose visibility ramps up and down through getAlpha, and whose life ends by
 * a countdown, by the block at its position no longer being a sparkling RainbowChestBlock, or by a
 * failing m_46461_() check unless ignoreDay is set. The fading flag and the radius are synced
 * entity data so both sides see them; life, fadeTick and ignoreDay are plain fields. The server
 * tick decides when to call startFading, then counts FADE_OUT_TICKS before calling finish, which
 * may clear the chest and a nearby gold cauldron. The other branch only advances its own fadeTick
 * for getAlpha.
 */
package com.evvanix.entity;

import com.evvanix.ModRegistry;
import com.evvanix.block.RainbowChestBlock;
import com.evvanix.block.RainbowChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A summoned rainbow. Starts invisible, fades in, and fades away again when
 * its life runs out, the sparkling chest below it is gone, or night falls
 * (unless told to ignore the time of day). Cosmetic only: no physics, no
 * gravity, cannot be hurt. The shape itself is drawn by a renderer.
 */
public class RainbowEntity extends Entity {

    public static final int FADE_IN_TICKS = 100;   // ~5 s
    public static final int FADE_OUT_TICKS = 100;  // ~5 s

    /**
     * 14400 server ticks of not fading before fading starts, unless a saved "Life" value replaces
     * it.
     */
    private static final int DEFAULT_LIFE = 14400;

    /**
     * Kept in synced data so both sides see whether it is fading and how large it is.
     */
    private static final EntityDataAccessor<Boolean> DATA_FADING =
            SynchedEntityData.m_135353_(RainbowEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_RADIUS =
            SynchedEntityData.m_135353_(RainbowEntity.class, EntityDataSerializers.f_135028_);

    private int life = DEFAULT_LIFE;
    private int fadeTick;
    private boolean ignoreDay;

    public RainbowEntity(EntityType<? extends RainbowEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_FADING, false);
        // The default of 32 is set directly rather than through setRadius, but lies inside the
        // 12..64 range anyway.
        this.f_19804_.m_135372_(DATA_RADIUS, 32);
    }

    public boolean isFading() {
        return this.f_19804_.m_135370_(DATA_FADING);
    }

    public int getRadius() {
        return this.f_19804_.m_135370_(DATA_RADIUS);
    }

    public void setRadius(int radius) {
        // Clamps into 12..64: 100 becomes 64, 5 becomes 12.
        this.f_19804_.m_135381_(DATA_RADIUS, Mth.m_14045_(radius, 12, 64));
    }

    public void setIgnoreDay(boolean ignoreDay) {
        this.ignoreDay = ignoreDay;
    }

    /**
     * Only the first call sets the flag and resets fadeTick; later calls do nothing, so an ongoing
     * fade is never restarted.
     */
    public void startFading() {
        if (!isFading()) {
            this.f_19804_.m_135381_(DATA_FADING, true);
            this.fadeTick = 0;
        }
    }

    /** 0..1: linear fade-in followed (while fading) by a linear fade-out. Used by the renderer. */
    public float getAlpha(float partialTick) {
        // Example: f_19797_ = 50 and partialTick 0.5 give in = 50.5 / 100 = 0.505; while fading
        // with fadeTick 25, out = 1 - 25.5 / 100 = 0.745; alpha = 0.505 * 0.745 ≈ 0.376.
        float in = Mth.m_14036_((this.f_19797_ + partialTick) / FADE_IN_TICKS, 0.0F, 1.0F);
        float out = isFading() ? 1.0F - Mth.m_14036_((this.fadeTick + partialTick) / FADE_OUT_TICKS, 0.0F, 1.0F) : 1.0F;
        return in * out;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // fadeTick is not synced, so this branch advances its own copy once the synced fading flag
        // is seen, capped at FADE_OUT_TICKS, and returns before the server logic.
        if (this.m_9236_().f_46443_) {
            if (isFading() && this.fadeTick < FADE_OUT_TICKS) {
                this.fadeTick++;
            }
            return;
        }

        if (!isFading()) {
            this.life--;
            // The chest is only checked when f_19797_ is a multiple of 10, so a removed chest may
            // be noticed up to 9 ticks later.
            boolean broken = this.f_19797_ % 10 == 0 && !isChestIntact();
            if (this.life <= 0 || broken || (!this.ignoreDay && !this.m_9236_().m_46461_())) {
                startFading();
            }
        } else {
            // Once fading starts, life stops decreasing and finish runs after FADE_OUT_TICKS (100)
            // more ticks.
            this.fadeTick++;
            if (this.fadeTick >= FADE_OUT_TICKS) {
                finish();
            }
        }
    }

    private boolean isChestIntact() {
        // Looks at the block at the entity's own block position, and requires both the
        // RainbowChestBlock type and a true SPARKLING property.
        BlockState state = this.m_9236_().m_8055_(this.m_20183_());
        return state.m_60734_() instanceof RainbowChestBlock
                && state.<Boolean>m_61143_(RainbowChestBlock.SPARKLING);
    }

    /**
     * The rainbow is gone for good. If the sparkling chest below it still
     * holds unclaimed loot, that loot is discarded and the chest and the gold
     * cauldron next to it are removed; otherwise nothing else happens.
     */
    private void finish() {
        // Loot is discarded and blocks removed only if the chest is still sparkling and still has
        // unclaimed loot; the entity itself is removed in every case.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos pos = this.m_20183_();
            BlockState state = serverLevel.m_8055_(pos);
            if (state.m_60734_() instanceof RainbowChestBlock
                    && state.<Boolean>m_61143_(RainbowChestBlock.SPARKLING)
                    && serverLevel.m_7702_(pos) instanceof RainbowChestBlockEntity chest
                    && chest.hasUnclaimedLoot()) {
                chest.discardLoot();
                serverLevel.m_8767_(ParticleTypes.f_123759_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.7, pos.m_123343_() + 0.5,
                        20, 0.3, 0.3, 0.3, 0.05);
                serverLevel.m_7471_(pos, false);
                // The gold cauldron, anywhere in the 3x3 ring around the chest.
                removeNearbyCauldron(serverLevel, pos);
            }
        }
        this.m_146870_();
    }

    private void removeNearbyCauldron(ServerLevel serverLevel, BlockPos center) {
        // Scans the eight neighbours and the centre on the chest's own layer, and removes every
        // gold cauldron found there, not only the first.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos candidate = center.m_7918_(dx, 0, dz);
                if (serverLevel.m_8055_(candidate).m_60713_(ModRegistry.GOLD_CAULDRON.get())) {
                    serverLevel.m_8767_(ParticleTypes.f_123759_,
                            candidate.m_123341_() + 0.5, candidate.m_123342_() + 0.7, candidate.m_123343_() + 0.5,
                            20, 0.3, 0.3, 0.3, 0.05);
                    serverLevel.m_7471_(candidate, false);
                }
            }
        }
    }

    // --- Passive, indestructible world decoration ---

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
        return true;
    }

    @Override
    public AABB m_6921_() {
        // The render box grows with the radius: radius 32 widens it by 70 blocks on each side.
        return m_20191_().m_82400_(getRadius() * 2.0 + 6.0);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing "Life" keeps DEFAULT_LIFE, and "Radius" passes through the setRadius clamp.
        // "Fading" can only turn the flag on, and the restored fadeTick lets a saved fade continue
        // where it stopped.
        if (tag.m_128441_("Life")) {
            this.life = tag.m_128451_("Life");
        }
        this.fadeTick = tag.m_128451_("FadeTick");
        this.ignoreDay = tag.m_128471_("IgnoreDay");
        if (tag.m_128441_("Radius")) {
            setRadius(tag.m_128451_("Radius"));
        }
        if (tag.m_128471_("Fading")) {
            this.f_19804_.m_135381_(DATA_FADING, true);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Writes every field that m_7378_ reads back, including the two synced values.
        tag.m_128405_("Life", this.life);
        tag.m_128405_("FadeTick", this.fadeTick);
        tag.m_128379_("IgnoreDay", this.ignoreDay);
        tag.m_128405_("Radius", getRadius());
        tag.m_128379_("Fading", isFading());
    }
}
