package com.evvanix.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Christmas Spirit": a beneficial status effect.
 */
public class ChristmasSpiritEffect extends MobEffect {
    /**
     * The second argument is the effect's packed RGB colour.
     */
    public ChristmasSpiritEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xBFE8FF);  // pale icy blue
    }
}
