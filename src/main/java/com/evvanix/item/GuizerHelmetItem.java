/*
 * Helmet item bound to the head equipment slot. Right-clicking puts it on only when nothing is
 * worn there, and isWearing checks whether a player's head slot holds one.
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
 * Guizer helmet. Worn in the helmet slot; right-click to put it on when the head slot is empty.
 */
public class GuizerHelmetItem extends Item {
    public GuizerHelmetItem(Properties properties) {
        super(properties);
    }

    public static boolean isWearing(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GuizerHelmetItem;
    }

    @Nullable
    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When the head slot holds anything, the use fails and neither the slot nor the hand
        // changes.
        if (!player.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // On the server a one-item copy goes into the head slot, and the hand loses one item
        // unless the f_35937_ ability flag is set; a single held helmet therefore leaves the hand
        // empty.
        if (!level.f_46443_) {
            player.m_8061_(EquipmentSlot.HEAD, stack.m_255036_(1));
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11677_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        // The sided success result means the client shows the use while only the server has
        // changed the slot.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Two fixed translated lines, gold first and dark gray second.
        tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.guizer_helmet.1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.guizer_helmet.2").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
