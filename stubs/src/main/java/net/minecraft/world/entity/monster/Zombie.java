/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    /** The game's zombie type, registered with its attributes. */
    public static final EntityType<Zombie> TYPE =
            EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("minecraft:zombie");

    static {
        DefaultAttributes.put(TYPE, Mob.m_21552_().m_22265_());
    }

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /** Undead. */
    @Override
    public boolean m_21222_() {
        return true;
    }
}
