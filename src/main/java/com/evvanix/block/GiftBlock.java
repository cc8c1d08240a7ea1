/*
 * A gift block that is opened on the server when a player uses it. Opening removes the block,
 * drops a roll from GiftLoot at its position, plays particles and two sounds, and shows the player
 * an action-bar message. Each placed gift gets one of four COLOR values at random. While it sits
 * in the world, the client sometimes spawns a particle above it.
 */
package com.evvanix.block;

import com.evvanix.loot.GiftLoot;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GiftBlock extends Block {

    /**
     * COLOR covers 0 to 3, and placement picks uniformly from that whole range.
     */
    public static final IntegerProperty COLOR = IntegerProperty.m_61631_("color", 0, 3);

    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 14, 15);

    public GiftBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state uses COLOR 0, and placement below replaces it with a random value.
        m_49959_(this.f_49792_.m_61090_().m_61124_(COLOR, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(COLOR);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // nextInt(4) yields 0 to 3, which matches the property's bounds exactly, so setValue
        // always gets a legal value.
        return this.m_49966_().m_61124_(COLOR, context.m_43725_().f_46441_.m_188503_(4));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // The client reports success at once, and removal, drops and effects are left to the
        // server, which casts to ServerLevel below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        ServerLevel serverLevel = (ServerLevel) level;
        // The block is removed before the drops are spawned, so the items appear in the now-empty
        // space.
        serverLevel.m_7471_(pos, false);
        // Each stack from the roll is dropped separately at the block position. An empty roll
        // still removes the gift and plays the effects.
        for (ItemStack stack : GiftLoot.roll(serverLevel.f_46441_)) {
            m_49840_(serverLevel, pos, stack);
        }
        serverLevel.m_8767_(ParticleTypes.f_123767_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8,
                pos.m_123343_() + 0.5, 40, 0.3, 0.4, 0.3, 0.35);
        serverLevel.m_5594_(null, pos, SoundEvents.f_12496_, SoundSource.BLOCKS, 1.0f, 1.2f);
        serverLevel.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0f, 1.5f);
        player.m_5661_(Component.m_237115_("message.treasure_rainbow.gift_opened"), true);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // About one call in four spawns a single particle, placed 0.2 to 0.8 across the top face
        // and drifting up at 0.03.
        if (random.m_188503_(4) == 0) {
            level.m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.2 + random.m_188500_() * 0.6,
                    pos.m_123342_() + 1.0, pos.m_123343_() + 0.2 + random.m_188500_() * 0.6, 0, 0.03, 0);
        }
    }
}
