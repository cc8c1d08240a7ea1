/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /** minecraft:crops */
    public static final TagKey<Block> f_13073_ = new TagKey<>(new ResourceLocation("minecraft", "crops"), Blocks.f_50092_);
    /** minecraft:saplings */
    public static final TagKey<Block> f_13104_ = new TagKey<>(new ResourceLocation("minecraft", "saplings"), Blocks.f_50746_);
}
