/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

/** Custom statistic ids; Player.m_36220_ counts them. */
public class Stats {
    public static final ResourceLocation f_12940_ = new ResourceLocation("minecraft", "talked_to_villager");
}
