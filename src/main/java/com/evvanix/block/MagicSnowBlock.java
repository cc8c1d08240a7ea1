/*
 * Snow layers that, on the server, check ChristmasEvent through scheduled ticks, each check
 * scheduling the next.
 */
package com.evvanix.block;

import com.evvanix.world.ChristmasEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Snow that removes itself once the Christmas event is no longer active. */
public class MagicSnowBlock extends SnowLayerBlock {

    public MagicSnowBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) {
            // The first check comes 100 ticks after placement, and later checks repeat every 200
            // ticks while the event stays active.
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!ChristmasEvent.isActive(level)) {
            // The snow is removed without drops, and since no tick is scheduled, the chain ends
            // here.
            level.m_7471_(pos, false);
        } else {
            level.m_186460_(pos, this, 200);
        }
    }
}
