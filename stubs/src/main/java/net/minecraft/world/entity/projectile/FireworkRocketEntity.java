/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A rocket that rises faster and faster and bursts (is removed) when its flight time is over. */
public class FireworkRocketEntity extends Projectile {
    private static final EntityType<FireworkRocketEntity> TYPE =
            EntityType.Builder.<FireworkRocketEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("minecraft:firework_rocket");

    public final ItemStack stack;
    /** Ticks until it bursts: 10 per flight level plus a little chance. */
    public final int lifetime;

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack.m_41777_();
        m_6034_(x, y, z);
        m_20242_(true);
        m_20334_(0, 0.05, 0);
        int flight = this.stack.m_41698_("Fireworks").m_128451_("Flight");
        lifetime = 10 * (1 + flight) + f_19796_.m_188503_(12);
    }

    @Override
    public void m_8119_() {
        m_20334_(0, m_20184_().f_82480_ * 1.15 + 0.04, 0);
        super.m_8119_();
        if (f_19797_ > lifetime) m_146870_();
    }
}
