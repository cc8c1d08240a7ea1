/*
 * A bush-type plant block that differs from its parent only by returning a fixed outline box, the
 * same for every state and position.
 */
package com.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FourLeafCloverBlock extends BushBlock {

    /**
     * The box spans 3 to 13 on both horizontal axes and 0 to 9 in height, in sixteenths of a
     * block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 9, 13);

    public FourLeafCloverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
