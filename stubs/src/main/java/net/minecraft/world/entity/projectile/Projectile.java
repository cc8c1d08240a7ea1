/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Flies by its motion (less gravity unless it has none); in small steps along the way the first
 * block with a collision shape or pickable entity (not its owner) it touches is passed to the hit hooks.
 */
public abstract class Projectile extends Entity {
    @Nullable protected Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** getOwner */
    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** shoot towards (x, y, z) at the velocity, spread by inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        double spread = 0.01 * inaccuracy;
        double vx = (x / len + (f_19796_.m_188500_() - 0.5) * spread) * velocity;
        double vy = (y / len + (f_19796_.m_188500_() - 0.5) * spread) * velocity;
        double vz = (z / len + (f_19796_.m_188500_() - 0.5) * spread) * velocity;
        m_20334_(vx, vy, vz);
        setYRot((float) (Mth.m_14136_(vx, vz) * 180.0 / Math.PI));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20184_();
        double len = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_);
        int steps = Math.max(1, (int) Math.ceil(len / 0.25));
        for (int i = 1; i <= steps; i++) {
            double px = m_20185_() + v.f_82479_ * i / steps, py = m_20186_() + v.f_82480_ * i / steps, pz = m_20189_() + v.f_82481_ * i / steps;
            BlockPos pos = BlockPos.m_274561_(px, py, pz);
            if (!m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_()) {
                m_6034_(px, py, pz);
                m_20334_(0, 0, 0);
                m_8060_(new BlockHitResult(new Vec3(px, py, pz), Direction.m_122366_(-v.f_82479_, -v.f_82480_, -v.f_82481_), pos, false));
                return;
            }
            AABB box = new AABB(px - 0.3, py - 0.3, pz - 0.3, px + 0.3, py + 0.3, pz + 0.3);
            for (Entity e : m_9236_().m_45976_(Entity.class, box)) {
                if (e != this && e != owner && e.m_6087_()) {
                    m_6034_(px, py, pz);
                    m_5790_(new EntityHitResult(e));
                    return;
                }
            }
        }
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        m_20334_(v.f_82479_ * 0.99, v.f_82480_ * 0.99 - (noGravity ? 0 : 0.05), v.f_82481_ * 0.99);
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }
}
