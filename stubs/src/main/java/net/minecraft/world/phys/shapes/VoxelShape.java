/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A block shape: one box in block units (0 to 1), or nothing. */
public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null);
    public static final VoxelShape BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));

    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean m_83281_() {
        return box == null;
    }

    /** The box placed at a block position, null when empty. */
    public AABB at(BlockPos pos) {
        return box == null ? null : box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /** Whether the shape fills the whole face on side d. */
    public boolean coversFace(Direction d) {
        if (box == null) {
            return false;
        }
        return covers(d.m_122429_(), box.f_82288_, box.f_82291_) && covers(d.m_122430_(), box.f_82289_, box.f_82292_)
                && covers(d.m_122431_(), box.f_82290_, box.f_82293_);
    }

    private static boolean covers(int step, double min, double max) {
        return step > 0 ? max >= 1 : step < 0 ? min <= 0 : min <= 0 && max >= 1;
    }
}
