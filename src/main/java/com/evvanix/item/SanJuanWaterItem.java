/*
 * Drinkable item: use starts through ItemUtils and lasts 32 ticks with the drink animation. When
 * it finishes on the server, the drinker is purified through SanJuanBonfireBlock.purify, given an
 * effect and healed by 6. Players without the f_35937_ flag use up one item and get an empty
 * bottle back.
 */
package com.evvanix.item;

import com.evvanix.block.SanJuanBonfireBlock;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Drink it like a potion to purify the drinker, gain an effect and heal; leaves an empty bottle. */
public class SanJuanWaterItem extends Item {
    public SanJuanWaterItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            SanJuanBonfireBlock.purify(entity);
            // 20 * 10 is 200 ticks, ten seconds, at amplifier 1.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20 * 10, 1));
            entity.m_5634_(6f);
        }
        // Non-player drinkers, and players with the f_35937_ ability flag set, keep the stack
        // unchanged and get no bottle.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            ItemStack bottle = new ItemStack(Items.f_42590_);
            // When the last item was drunk, the bottle is returned in place of the stack.
            // Otherwise the bottle goes to the inventory, or is dropped when it has no room, so 3
            // waters end as 2 plus a bottle.
            if (stack.m_41619_()) return bottle;
            if (!player.m_150109_().m_36054_(bottle)) {
                player.m_36176_(bottle, false);
            }
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Starts the use at once; the effects only apply once the 32-tick use completes.
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.san_juan_water").m_130940_(ChatFormatting.GRAY));
    }
}
