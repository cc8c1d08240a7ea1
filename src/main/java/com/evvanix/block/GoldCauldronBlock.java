/*
 * A decorative gold cauldron with a fixed outline box. It plays a sound when used and, on the
 * client, sometimes emits a golden dust particle above its rim. Using it changes nothing in the
 * world or in the player's inventory.
 */
package com.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class GoldCauldronBlock extends Block {

    /**
     * The box covers 2 to 14 horizontally and 0 to 13 in height, in sixteenths of a block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 13, 14);

    public GoldCauldronBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // The sound is played only on the server with a null player, so it reaches every nearby
        // client, the user's included.
        if (!level.f_46443_) {
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.8f, 1.6f);
        }
        // Passing the client flag gives a success result on the client and a consume result on the
        // server from the same line.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // This returns early two times in three, so roughly one call in three emits a particle.
        if (random.m_188503_(3) != 0) {
            return;
        }
        // The color (1.0, 0.84, 0.1) is a gold RGB. The particle appears 0.25 to 0.75 across the
        // block and 1.0 to 1.4 above its base, drifting up at 0.03.
        level.m_7106_(new DustParticleOptions(new Vector3f(1.0f, 0.84f, 0.1f), 1.0f),
                pos.m_123341_() + 0.25 + random.m_188500_() * 0.5,
                pos.m_123342_() + 1.0 + random.m_188500_() * 0.4,
                pos.m_123343_() + 0.25 + random.m_188500_() * 0.5, 0, 0.03, 0);
    }
}
