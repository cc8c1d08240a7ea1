/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

/** The vanilla effects the mod names, registered under their ids. */
public final class MobEffects {
    public static final MobEffect f_19600_ = register("strength", BENEFICIAL);
    public static final MobEffect f_19603_ = register("jump_boost", BENEFICIAL);
    public static final MobEffect f_19605_ = register("regeneration", BENEFICIAL);
    public static final MobEffect f_19606_ = register("resistance", BENEFICIAL);
    public static final MobEffect f_19607_ = register("fire_resistance", BENEFICIAL);
    public static final MobEffect f_19608_ = register("water_breathing", BENEFICIAL);
    public static final MobEffect f_19611_ = register("night_vision", BENEFICIAL);
    public static final MobEffect f_19613_ = register("weakness", HARMFUL);
    public static final MobEffect f_19614_ = register("poison", HARMFUL);
    public static final MobEffect f_19621_ = register("luck", BENEFICIAL);
    public static final MobEffect f_19593_ = register("dolphins_grace", BENEFICIAL);

    private MobEffects() {}

    private static MobEffect register(String id, MobEffectCategory category) {
        // Each effect is a plain MobEffect with colour 0; in the game each has its own colour, and
        // some, such as strength, also carry attribute modifiers.
        MobEffect effect = new MobEffect(category, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
