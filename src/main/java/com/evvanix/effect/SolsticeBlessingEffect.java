package com.evvanix.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** "Summer Solstice Blessing": a beneficial status effect. */
public class SolsticeBlessingEffect extends MobEffect {
    /**
     * The second argument is the effect's packed RGB colour.
     */
    public SolsticeBlessingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF8C14);  // warm summer orange
    }
}
