/*
 * Consumable that, on the server, applies every effect from effects() for DURATION ticks, plays
 * two sounds, sends a burst of particles and uses up one gem. Every use, on either side, also
 * starts a short cooldown on the item.
 */
package com.evvanix.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Rainbow Gem: grants several effects at once for three minutes, then is consumed. */
public class RainbowGemItem extends Item {
    /**
     * 3600 ticks is three minutes at 20 ticks per second.
     */
    private static final int DURATION = 3600;

    public RainbowGemItem(Properties properties) {
        super(properties);
    }

    /**
     * Builds a new array on each call; every entry is applied at amplifier 0.
     */
    private static MobEffect[] effects() {
        return new MobEffect[]{
                MobEffects.f_19600_, MobEffects.f_19607_, MobEffects.f_19621_,
                MobEffects.f_19605_, MobEffects.f_19593_, MobEffects.f_19611_, MobEffects.f_19606_
        };
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            for (MobEffect effect : effects()) {
                player.m_7292_(new MobEffectInstance(effect, DURATION, 0));
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // The second sound is quieter at volume 0.6 and higher at pitch 1.4.
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.6f, 1.4f);
            if (level instanceof ServerLevel serverLevel) {
                // Spawns 40 particles centred one block above the player's position, spread 0.5,
                // 0.8 and 0.5 on the three axes, with speed 0.3.
                serverLevel.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        40, 0.5, 0.8, 0.5, 0.3);
            }
            // One gem is consumed unless the player's f_35937_ ability flag is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // Set outside the server branch, so both sides start the 20-tick cooldown and the gem
        // cannot be used again within a second.
        player.m_36335_().m_41524_(this, 20);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // A gray description line followed by a light purple effects line, both translated.
        tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.rainbow_gem").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.treasure_rainbow.rainbow_gem.effects").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
