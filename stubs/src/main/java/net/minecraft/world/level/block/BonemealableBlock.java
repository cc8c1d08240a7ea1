/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** A block that bone meal makes grow. */
public interface BonemealableBlock {
    /** Whether bone meal can still make it grow. */
    boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean clientSide);

    /** Grows one bone meal's worth. */
    void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);
}
