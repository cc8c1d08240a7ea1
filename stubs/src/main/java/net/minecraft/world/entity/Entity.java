/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final Level level;
    protected int id = ++nextId;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    /**
     * Both halves are raw random longs, whereas the game sets the version-4 and variant bits.
     */
    protected UUID uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
    /** tickCount */
    public int f_19797_;
    /** noPhysics: moves through blocks. */
    public boolean f_19794_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x, y, z;
    private float yRot;
    protected Vec3 motion = new Vec3(0, 0, 0);
    protected boolean onGround;
    protected boolean noGravity;
    private boolean removed;
    public boolean invisible;
    public boolean glowing;
    protected float fallDistance;
    private int fireTicks;
    @Nullable private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    /** defineSynchedData */
    protected void m_8097_() {
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {
    }

    /** One game tick: counts the age, burns, and runs the blocks the entity stands in. */
    public void m_8119_() {
        f_19797_++;
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) m_6469_(new DamageSource("on_fire", null), 1.0F);
            fireTicks--;
        }
        // The game checks the blocks inside the box at the end of each move, shrinking the box by
        // 1.0E-7 on every side; here the check runs each tick and shrinks only the upper bounds.
        AABB box = m_20191_();
        for (int bx = Mth.m_14107_(box.f_82288_); bx <= Mth.m_14107_(box.f_82291_ - 1.0E-7); bx++)
            for (int by = Mth.m_14107_(box.f_82289_); by <= Mth.m_14107_(box.f_82292_ - 1.0E-7); by++)
                for (int bz = Mth.m_14107_(box.f_82290_); bz <= Mth.m_14107_(box.f_82293_ - 1.0E-7); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    state.m_60734_().m_7892_(state, level, pos, this);
                }
    }

    /**
     * Moves by the motion less gravity (none with no gravity); unless noPhysics, a fall stops on top of the
     * first block with a collision shape. Then the motion slows by the drag (vertically by 0.98 in the air).
     */
    protected void move(double gravity, double groundDrag, double airDrag) {
        double dx = motion.f_82479_, dy = noGravity ? motion.f_82480_ : motion.f_82480_ - gravity, dz = motion.f_82481_;
        double oldY = y, ny = y + dy;
        boolean landed = false;
        BlockPos below = null;
        // Only falls are stopped, against one column at the new x and z; the game collides the
        // whole box on every axis.
        if (!f_19794_ && dy < 0) {
            for (int by = Mth.m_14107_(y) - 1; by >= Mth.m_14107_(ny); by--) {
                below = BlockPos.m_274561_(x + dx, by, z + dz);
                if (!level.m_8055_(below).m_60812_(level, below).m_83281_()) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        m_6034_(x + dx, ny, z + dz);
        onGround = landed;
        if (landed) motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        if (!f_19794_) m_7840_(ny - oldY, landed, landed ? level.m_8055_(below) : null, below);
        double drag = landed ? groundDrag : airDrag;
        motion = new Vec3(dx * drag, landed ? 0 : dy * 0.98, dz * drag);
    }

    /** checkFallDamage: counts the fall and, on landing, takes the fall damage. */
    protected void m_7840_(double dy, boolean onGround, @Nullable BlockState state, @Nullable BlockPos pos) {
        // The game adds the drop only while airborne and, on landing, leaves the damage to the
        // block's fallOn; here the landing step's drop also counts and the damage is taken
        // directly.
        if (dy < 0) fallDistance -= (float) dy;
        if (onGround) {
            if (fallDistance > 0) m_142535_(fallDistance, 1.0F, new DamageSource("fall", null));
            fallDistance = 0;
        }
    }

    /** causeFallDamage; a plain entity takes none. */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** hurt; a plain entity cannot be hurt. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** isPickable: can projectiles hit it. */
    public boolean m_6087_() {
        return false;
    }

    /** shouldRender from a camera at x, y, z: within 64 blocks per block of size. */
    public boolean m_6000_(double camX, double camY, double camZ) {
        double dx = x - camX, dy = y - camY, dz = z - camZ;
        double range = 64.0 * Math.max(1.0, (type.width + type.height) / 2.0);
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    public AABB m_20191_() {
        double w = type.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /** getBoundingBoxForCulling */
    public AABB m_6921_() {
        return m_20191_();
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    @Nullable
    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel server ? server.m_7654_() : null;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + type.height * 0.85;
    }

    public float m_20206_() {
        return type.height;
    }

    public int m_146903_() {
        return Mth.m_14107_(x);
    }

    public int m_146907_() {
        return Mth.m_14107_(z);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** getRandomX: a point across the width, scaled. */
    public double m_20208_(double scale) {
        return x + (2.0 * f_19796_.m_188500_() - 1.0) * type.width * scale;
    }

    public double m_20262_(double scale) {
        return z + (2.0 * f_19796_.m_188500_() - 1.0) * type.width * scale;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** moveTo with yaw and pitch (the stand-in keeps no pitch). */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
    }

    /** teleportTo */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    protected void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** setDeltaMovement */
    public void m_20334_(double dx, double dy, double dz) {
        motion = new Vec3(dx, dy, dz);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public boolean m_5833_() {
        return false;
    }

    /** setSecondsOnFire; fire-immune types never burn. */
    public void m_20254_(int seconds) {
        // The game sets fire ticks even on fire-immune types and only skips their damage. On
        // living entities it also shortens the ticks by fire protection.
        if (!type.fireImmune) fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public void m_20095_() {
        fireTicks = 0;
    }

    public boolean m_6060_() {
        return fireTicks > 0;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public Component m_5446_() {
        return Component.m_237115_(type.descriptionId);
    }

    /** discard */
    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    /** Forge: data of other mods kept with the entity and saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** saveWithoutId: position, rotation, UUID, persistent data and the subclass data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // These keys differ from the game's, which keeps Pos, Motion and Rotation as lists and the
        // UUID as an int array.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("Yaw", yRot);
        tag.m_128356_("UUIDMost", uuid.getMostSignificantBits());
        tag.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    /** load: the reverse of m_20240_. */
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), (float) tag.m_128459_("Yaw"), 0);
        uuid = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
        persistentData = tag.m_128441_("ForgeData") ? tag.m_128469_("ForgeData") : null;
        m_7378_(tag);
    }
}
