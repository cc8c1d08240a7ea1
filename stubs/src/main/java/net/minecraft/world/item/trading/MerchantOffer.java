/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** A trade of costA for result; the stand-in counts no uses and adds no price changes or trade xp. */
public class MerchantOffer {
    public final ItemStack costA;
    public final ItemStack result;
    public boolean rewardExp = true;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA;
        this.result = result;
    }

    /** shouldRewardExp */
    public boolean m_45383_() {
        return rewardExp;
    }
}
