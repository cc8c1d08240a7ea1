/*
 * Gives a worn halo its effects on the server and keeps its stored state and client view in step.
 * A tick handler toggles a max-health bonus and tops up an effect, while fall and hurt events
 * cancel fall damage and punish attackers. On death the halo is either dropped or copied onto the
 * new player object. Login, respawn, dimension change and tracking push its state to clients, and
 * handleClick swaps it with the cursor stack.
 */
package com.evvanix.halo;

import com.evvanix.item.AngelHaloItem;
import com.evvanix.net.ModNetwork;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "treasure_rainbow")
public final class HaloEvents {
    private HaloEvents() {}

    /**
     * A fixed id lets later ticks find and remove this same modifier instead of stacking copies.
     */
    private static final UUID HEALTH_ID = UUID.fromString("5f0c7d86-3a52-4b1e-9d46-0c5ae7b1f001");

    /** Grab or swap the worn halo with the stack on the cursor. */
    public static void handleClick(ServerPlayer player) {
        AbstractContainerMenu menu = player.f_36096_;
        ItemStack carried = menu.m_142621_();
        ItemStack current = HaloData.get(player);
        // Nothing happens with an empty cursor and no halo worn, or with a cursor holding anything
        // but a halo.
        if (carried.m_41619_() && current.m_41619_()) return;
        if (!carried.m_41619_() && !(carried.m_41720_() instanceof AngelHaloItem)) return;

        // One cursor item becomes the new halo and the rest stays carried: a cursor of 3 gives 1
        // and 2, while an empty cursor gives two empty stacks, which takes the halo off.
        ItemStack newHalo = carried.m_41619_() ? ItemStack.f_41583_ : carried.m_255036_(1);
        ItemStack rest = carried.m_41619_() ? ItemStack.f_41583_ : carried.m_255036_(carried.m_41613_() - 1);
        ItemStack newCarried;
        if (current.m_41619_()) {
            newCarried = rest;
        } else if (rest.m_41619_()) {
            newCarried = current;
        } else {
            // With a halo worn and items still left on the cursor, the old halo cannot go on the
            // cursor, so a copy goes to the inventory, or is dropped when the inventory has no
            // room.
            if (!player.m_150109_().m_36054_(current.m_41777_())) {
                player.m_36176_(current.m_41777_(), false);
            }
            newCarried = rest;
        }
        HaloData.set(player, newHalo);
        menu.m_142503_(newCarried);
        // Sends the changed cursor stack to the player; HaloData.set above has already synced the
        // halo itself.
        menu.m_150429_();
    }

    // ----- perks -------------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (player.f_19797_ % 10 != 0) return;

        boolean has = HaloData.has(player);
        AttributeInstance health = player.m_21051_(Attributes.f_22276_);
        if (health != null) {
            // Acts only on a change: gaining the halo adds 10 max health and heals 10, and losing
            // it removes the modifier and clamps health, e.g. 28 of 30 drops to 20 of 20.
            boolean applied = health.m_22111_(HEALTH_ID) != null;
            if (has && !applied) {
                health.m_22125_(new AttributeModifier(HEALTH_ID, "Angelic halo", 10.0,
                        AttributeModifier.Operation.ADDITION));
                player.m_5634_(10f);
            } else if (!has && applied) {
                health.m_22120_(HEALTH_ID);
                if (player.m_21223_() > player.m_21233_()) player.m_21153_(player.m_21233_());
            }
        }

        if (has) {
            MobEffectInstance effect = player.m_21124_(MobEffects.f_19608_);
            // Checks run 10 ticks apart and refresh whenever fewer than 100 ticks remain, so the
            // hidden 240-tick effect never lapses while the halo is worn.
            if (effect == null || effect.m_19557_() < 100) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 240, 0, false, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && HaloData.has(player)) {
            event.setDamageMultiplier(0f);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer victim && HaloData.has(victim)
                && event.getSource().m_7639_() instanceof LivingEntity attacker && attacker != victim) {
            // Any living attacker other than the wearer gets two 200-tick effects, the second at
            // amplifier 1.
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
        }
    }

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // With this rule true the halo stays stored and is carried over by onClone instead of
        // being dropped.
        if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        ItemStack halo = HaloData.get(player);
        if (!halo.m_41619_()) {
            event.getDrops().add(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), halo));
            // Clearing the key stops onClone from also copying the dropped halo to the new player;
            // the respawn handler sends the sync.
            player.getPersistentData().m_128473_(HaloData.KEY);
        }
    }

    // ----- persistence across deaths and client sync -------------------------

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        CompoundTag old = event.getOriginal().getPersistentData();
        if (old.m_128441_(HaloData.KEY)) {
            // Copies the stored compound to the new player object so that a kept halo survives the
            // clone.
            event.getEntity().getPersistentData().m_128365_(HaloData.KEY, old.m_128469_(HaloData.KEY));
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) ModNetwork.syncHalo(player);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) ModNetwork.syncHalo(player);
    }

    @SubscribeEvent
    public static void onDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) ModNetwork.syncHalo(player);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Sends the owner's halo state to the player who has just begun tracking them.
        if (event.getTarget() instanceof ServerPlayer owner && event.getEntity() instanceof ServerPlayer watcher) {
            ModNetwork.sendTo(watcher, owner);
        }
    }
}
