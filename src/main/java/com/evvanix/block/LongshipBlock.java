/*
 * A longship block that burns for VikingLoot when a player uses one of four specific items on it
 * while UpHellyAaEvent is active on the server. Burning removes the block, drops the rolled loot,
 * and plays particles, sounds and a message. Outside the event the item is kept and a different
 * message is shown. Longships with NATURAL set check the event through scheduled ticks every 100
 * ticks and remove themselves in a puff of particles once it is over. Placement leaves NATURAL
 * false, so player-placed longships stay.
 */
package com.evvanix.block;

import com.evvanix.loot.VikingLoot;
import com.evvanix.world.UpHellyAaEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LongshipBlock extends Block {

    public static final BooleanProperty NATURAL = BooleanProperty.m_61465_("natural");
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 14, 16);

    public LongshipBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NATURAL starts false here and the placement state does not change it, so a longship
        // placed by a player is never natural.
        m_49959_(this.f_49792_.m_61090_().m_61124_(NATURAL, false).m_61124_(FACING, Direction.EAST));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NATURAL, FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block faces the player's horizontal look direction at placement time.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Only the server schedules this first check, and only for natural longships; it starts
        // the chain of scheduled ticks handled below.
        if (!level.f_46443_ && state.m_61143_(NATURAL)) {
            // Natural longships check periodically and vanish once the event is over.
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // When the event has ended, a natural longship shows 15 particles and is removed without
        // drops, so it gives no loot.
        if (state.m_61143_(NATURAL) && !UpHellyAaEvent.isActive(level)) {
            level.m_8767_(ParticleTypes.f_123755_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5,
                    15, 0.4, 0.4, 0.4, 0.03);
            level.m_7471_(pos, false);
        } else if (state.m_61143_(NATURAL)) {
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // Three items count as consumed, and one of them is removed from the stack. The fourth
        // item accepted below is instead damaged by one point.
        boolean consumable = held.m_150930_(Items.f_42000_) || held.m_150930_(Items.f_42053_)
                || held.m_150930_(Items.f_42613_);
        if (!consumable && !held.m_150930_(Items.f_42409_)) {
            // Any other item, including an empty hand, passes, so normal item use can go on.
            return InteractionResult.PASS;
        }
        // The client answers success before the event check, which needs the ServerLevel.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        ServerLevel serverLevel = (ServerLevel) level;
        // With the event off, nothing is used up and the block stays, but CONSUME still ends the
        // interaction.
        if (!UpHellyAaEvent.isActive(serverLevel)) {
            player.m_5661_(Component.m_237115_("message.treasure_rainbow.longship_no_event"), true);
            return InteractionResult.CONSUME;
        }
        // Players with the instant-build ability lose neither item nor durability.
        if (!player.m_150110_().f_35937_) {
            if (consumable) {
                held.m_41774_(1);
            } else {
                // If the damage breaks the item, the callback broadcasts the break for the hand
                // that held it.
                held.m_41622_(1, player, p -> p.m_21190_(hand));
            }
        }
        // The block is removed first, then each loot stack is dropped into its space. The effects
        // follow at the same spot, raised 0.8 or 1.2 blocks.
        serverLevel.m_7471_(pos, false);
        for (ItemStack stack : VikingLoot.roll(serverLevel.f_46441_)) {
            m_49840_(serverLevel, pos, stack);
        }
        serverLevel.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8,
                pos.m_123343_() + 0.5, 80, 0.7, 0.6, 0.7, 0.08);
        serverLevel.m_8767_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.8,
                pos.m_123343_() + 0.5, 20, 0.6, 0.5, 0.6, 0.0);
        serverLevel.m_8767_(ParticleTypes.f_123755_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2,
                pos.m_123343_() + 0.5, 25, 0.5, 0.7, 0.5, 0.05);
        serverLevel.m_5594_(null, pos, SoundEvents.f_11705_, SoundSource.BLOCKS, 1.5f, 0.7f);
        serverLevel.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.5f, 0.8f);
        player.m_5661_(Component.m_237115_("message.treasure_rainbow.longship_burned"), true);
        return InteractionResult.CONSUME;
    }
}
