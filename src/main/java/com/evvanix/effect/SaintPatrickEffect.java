package com.evvanix.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Saint Patrick's Blessing": a beneficial status effect.
 */
public class SaintPatrickEffect extends MobEffect {
    /**
     * The second argument is the effect's packed RGB colour.
     */
    public SaintPatrickEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x2ECC40);  // green
    }
}
