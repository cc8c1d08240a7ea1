/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.npc;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A merchant: offers are built by m_7604_ when first needed; a used trade calls m_8058_. */
public abstract class AbstractVillager extends AgeableMob {
    @Nullable private MerchantOffers offers;
    @Nullable private Player tradingPlayer;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    /** updateTrades: fill m_6616_() with offers. */
    protected abstract void m_7604_();

    /** rewardTradeXp: after a trade. */
    protected abstract void m_8058_(MerchantOffer offer);

    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            m_7604_();
        }
        return offers;
    }

    public void m_7189_(@Nullable Player player) {
        tradingPlayer = player;
    }

    @Nullable
    public Player m_7962_() {
        return tradingPlayer;
    }

    public boolean m_35306_() {
        return tradingPlayer != null;
    }

    /** openTradingScreen: the player now has the trading screen, named by title. */
    public void m_45301_(Player player, Component title, int level) {
        player.menusOpened.add(title);
    }

    /** notifyTrade: the trading player took the result of the offer. */
    public void m_6996_(MerchantOffer offer) {
        m_8058_(offer);
    }
}
