/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    /**
     * Forge: bone meal on the block at pos. A growable block that accepts it grows one step (on the
     * server) and the stack shrinks by one; returns whether it was applied.
     */
    public static boolean applyBonemeal(ItemStack stack, Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof BonemealableBlock growable)
                || !growable.m_7370_(level, pos, state, level.f_46443_)) {
            return false;
        }
        if (level instanceof ServerLevel serverLevel) {
            growable.m_214148_(serverLevel, serverLevel.f_46441_, pos, state);
        }
        stack.m_41774_(1);
        return true;
    }
}
