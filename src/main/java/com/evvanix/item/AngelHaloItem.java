/*
 * Turns a right-click into wearing the halo: one item from the held stack is handed to HaloData,
 * which stores it and syncs clients, unless a halo is already worn. The m_5812_ override returns
 * true for every stack, and the tooltip lists five translated lines.
 */
package com.evvanix.item;

import com.evvanix.halo.HaloData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Angelic Halo usable item: right-click to equip it as a halo above your head.
 * The perks are handled server-side in {@link com.evvanix.halo.HaloEvents}.
 */
public class AngelHaloItem extends Item {
    public AngelHaloItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only one halo can be worn at a time.
        if (!HaloData.get(player).m_41619_()) {
            // The refusal returns the held stack unchanged, so nothing is consumed.
            return InteractionResultHolder.m_19100_(stack);
        }
        // Only the server changes any state; the client just returns the sided result below.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            HaloData.set(serverPlayer, stack.m_255036_(1));
            // The worn copy takes one item from the held stack unless the player's f_35937_
            // ability flag is set, e.g. a held stack of 2 ends at 1.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.4f);
            // Shows the equip message with the overlay flag set.
            player.m_5661_(Component.m_237115_("message.treasure_rainbow.halo_equipped"), true);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        for (int i = 1; i <= 5; i++) {
            tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.halo." + i)
                    .m_130940_(i == 5 ? ChatFormatting.DARK_GRAY : ChatFormatting.GOLD));
        }
    }
}
