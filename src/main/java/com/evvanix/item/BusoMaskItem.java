/*
 * Mask item bound to the head equipment slot, worn through that slot or by right-clicking while it
 * is empty. isWearing reports whether a player's head slot currently holds one.
 */
package com.evvanix.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Busó mask. Worn in the helmet slot; right-click to put it on when the head slot is empty.
 */
public class BusoMaskItem extends Item {
    public BusoMaskItem(Properties properties) {
        super(properties);
    }

    public static boolean isWearing(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BusoMaskItem;
    }

    @Nullable
    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Any item already on the head, not just another mask, makes the use fail with the held
        // stack left as it was.
        if (!player.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // The server alone fills the slot with a single-item copy and, unless the f_35937_ ability
        // flag is set, takes one from the hand, so 2 held leaves 1.
        if (!level.f_46443_) {
            player.m_8061_(EquipmentSlot.HEAD, stack.m_255036_(1));
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            // The sound is played at a lowered pitch of 0.8.
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12635_, SoundSource.PLAYERS, 1.0f, 0.8f);
        }
        // Returns the held stack with a sided success, which leaves all changes to the server.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        for (int i = 1; i <= 3; i++) {
            tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.busho_mask." + i)
                    .m_130940_(i == 3 ? ChatFormatting.DARK_GRAY : ChatFormatting.GOLD));
        }
    }
}
