/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** Forge's shared tags; the vanilla items in them are added by Items. */
public class Tags {
    public static class Items {
        public static final TagKey<Item> GEMS = new TagKey<>(new ResourceLocation("forge", "gems"));
        public static final TagKey<Item> INGOTS = new TagKey<>(new ResourceLocation("forge", "ingots"));
        public static final TagKey<Item> INGOTS_NETHERITE = new TagKey<>(new ResourceLocation("forge", "ingots/netherite"));
    }
}
