/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;

    /** The colour only tints particles and icons, which the stand-in does not draw. */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }
}
