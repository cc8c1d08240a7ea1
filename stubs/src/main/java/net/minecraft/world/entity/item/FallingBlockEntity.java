/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A block that falls and, once it lands, is placed where it stopped (if that spot can be replaced). */
public class FallingBlockEntity extends Entity {
    private static final EntityType<FallingBlockEntity> TYPE =
            EntityType.Builder.<FallingBlockEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("minecraft:falling_block");

    public final BlockState state;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(TYPE, level);
        this.state = state;
        m_6034_(x, y, z);
    }

    /** fall: the block at pos turns into a falling entity. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, state);
        level.m_7471_(pos, false);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        move(0.04, 0.98, 0.98);
        if (onGround) {
            BlockPos pos = m_20183_();
            if (m_9236_().m_8055_(pos).m_247087_()) m_9236_().m_7731_(pos, state, 3);
            m_146870_();
        } else if (f_19797_ > 600) {
            m_146870_();
        }
    }
}
