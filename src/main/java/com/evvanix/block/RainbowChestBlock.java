/*
 * A chest block whose contents live in a RainbowChestBlockEntity. Using it opens that entity's
 * menu on the server, and replacing it with a different block spills the contents and updates
 * neighbours. The state stores a horizontal FACING, set toward the placing player, and a SPARKLING
 * flag. When SPARKLING is set, the client emits rainbow dust plus an occasional extra particle
 * above the chest.
 */
package com.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class RainbowChestBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /** Whether the chest gives off rainbow particles. */
    public static final BooleanProperty SPARKLING = BooleanProperty.m_61465_("sparkling");

    /**
     * The box is 1 to 15 horizontally and 0 to 14 high, in sixteenths of a block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 14, 15);

    public RainbowChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(SPARKLING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, SPARKLING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The chest faces the opposite of the player's horizontal look direction. A player looking
        // north places a chest facing south, toward them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL makes the block draw through its block model; the parent block-entity class
        // otherwise leaves it invisible.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every state of this block gets a new chest entity, and the use and removal code below
        // look it up at the position.
        return new RainbowChestBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockEntity entity = level.m_7702_(pos);
        // The type check covers a missing or foreign block entity. In that case no menu opens, but
        // the result is still CONSUME.
        if (entity instanceof RainbowChestBlockEntity chest) {
            player.m_5893_(chest);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Contents drop only when the block itself changes. A change to just FACING or SPARKLING
        // keeps the items in place.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity entity = level.m_7702_(pos);
            if (entity instanceof RainbowChestBlockEntity chest) {
                Containers.m_19002_(level, pos, chest);
                // After the contents drop, this notifies neighbours that read this container's
                // output signal.
                level.m_46717_(pos, this);
            }
        }
        // Super runs last, so the block entity is still present while its contents are dropped.
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(SPARKLING)) {
            return;
        }
        // Rising dust particles in random rainbow hues.
        for (int i = 0; i < 2; i++) {
            // This picks a random hue at saturation 0.85 and full value. For example, hue 0 gives
            // 0xFF2626, about (1.0, 0.15, 0.15).
            int rgb = Mth.m_14169_(random.m_188501_(), 0.85f, 1.0f);
            // This unpacks the 0xRRGGBB integer into 0 to 1 floats per channel for the dust color.
            Vector3f color = new Vector3f(((rgb >> 16) & 0xFF) / 255.0f, ((rgb >> 8) & 0xFF) / 255.0f,
                    (rgb & 0xFF) / 255.0f);
            level.m_7106_(new DustParticleOptions(color, 1.0f),
                    pos.m_123341_() + 0.15 + random.m_188500_() * 0.7,
                    pos.m_123342_() + 0.9 + random.m_188500_() * 0.5,
                    pos.m_123343_() + 0.15 + random.m_188500_() * 0.7,
                    0, 0.04, 0);
        }
        // About one call in four adds a particle within 0.3 of the top-face centre, rising faster
        // at 0.06.
        if (random.m_188503_(4) == 0) {
            level.m_7106_(ParticleTypes.f_123810_,
                    pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.6, pos.m_123342_() + 1.0,
                    pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.6, 0, 0.06, 0);
        }
    }
}
