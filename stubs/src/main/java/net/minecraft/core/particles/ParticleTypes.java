/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod sends, registered under their ids. */
public class ParticleTypes {
    /**
     * Each type is made with no arguments, unlike the game, whose SimpleParticleType constructor
     * also takes a flag for overriding the particle limiter.
     */
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123748_ = register("happy_villager");
    public static final SimpleParticleType f_123750_ = register("heart");
    public static final SimpleParticleType f_123755_ = register("large_smoke");
    public static final SimpleParticleType f_123756_ = register("lava");
    public static final SimpleParticleType f_123758_ = register("note");
    public static final SimpleParticleType f_123759_ = register("poof");
    public static final SimpleParticleType f_123762_ = register("smoke");
    public static final SimpleParticleType f_123767_ = register("totem_of_undying");
    public static final SimpleParticleType f_123777_ = register("campfire_signal_smoke");
    public static final SimpleParticleType f_123796_ = register("cloud");
    public static final SimpleParticleType f_123810_ = register("end_rod");
    public static final SimpleParticleType f_123815_ = register("firework");
    public static final SimpleParticleType f_175821_ = register("snowflake");

    private static SimpleParticleType register(String id) {
        SimpleParticleType type = new SimpleParticleType();
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }
}
