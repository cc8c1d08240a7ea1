/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Extra data kept at a block position; the level makes it and sets its level. */
public abstract class BlockEntity {
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;

    /** The type and state are not kept: the level knows the block at f_58858_. */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    /** Writes the entity's own data. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** Reads what m_183515_ wrote. */
    public void m_142466_(CompoundTag tag) {
    }

    /** The entity's data as one tag (m_142466_ reads it back). */
    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** Marks the data changed; the stand-in keeps block entities in memory, so nothing more is due. */
    public void m_6596_() {
    }
}
