/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Where a block was hit; the mod reads none of it, so nothing is kept. */
public class BlockHitResult {
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
    }
}
