/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks a living entity's health, absorption, effects, equipment and item use, but its damage,
 * death, fall and knockback paths are simpler than the game's and post fewer Forge events.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    /** yBodyRot */
    public float f_20883_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        attributes = supplier.createInstances();
        health = m_21233_();
    }

    /** Ticks effects, fire, the item in use, then runs aiStep. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tick());
        if (useItemRemaining > 0) {
            if (m_21120_(usedHand) != useItem) useItemRemaining = 0;
            else if (--useItemRemaining == 0 && !m_9236_().f_46443_) completeUsingItem();
        }
        m_8107_();
    }

    /** addAdditionalSaveData: health, absorption and the active effects. */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", health);
        tag.m_128347_("AbsorptionAmount", absorption);
        ListTag list = new ListTag();
        for (MobEffectInstance effect : effects.values()) {
            CompoundTag e = new CompoundTag();
            e.m_128359_("Id", ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()).toString());
            e.m_128405_("Duration", effect.m_19557_());
            e.m_128405_("Amplifier", effect.m_19564_());
            list.add(e);
        }
        tag.m_128365_("ActiveEffects", list);
    }

    /** readAdditionalSaveData: the reverse of m_7380_; effects of unknown ids are left out. */
    @Override
    protected void m_7378_(CompoundTag tag) {
        for (Tag t : tag.m_128437_("ActiveEffects", 10)) {
            CompoundTag e = (CompoundTag) t;
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
            if (effect != null) effects.put(effect, new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier")));
        }
        m_7911_((float) tag.m_128459_("AbsorptionAmount"));
        if (tag.m_128441_("Health")) m_21153_((float) tag.m_128459_("Health"));
    }

    /** aiStep: falls and moves by the entity's motion, slowed by drag. */
    public void m_8107_() {
        move(0.08, 0.6, 0.91);
    }

    // ---- attributes and health ----

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.m_22135_() : attribute.defaultValue;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        // Heals directly, whereas Forge's LivingEntity first posts LivingHealEvent.
        if (health > 0) m_21153_(health + amount);
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float amount) {
        absorption = Math.max(0, amount);
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** isInvertedHealAndHarm: true for the undead. */
    public boolean m_21222_() {
        return false;
    }

    /** Posts LivingHurtEvent (with the source's attacker); absorption takes the damage first. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (source.msgId.equals("on_fire") && m_21023_(MobEffects.f_19607_)) return false;
        // Unlike the game, no armour or enchantment reduction, no invulnerability ticks between
        // hits and no LivingAttackEvent or LivingDamageEvent; the LivingHurtEvent amount drains
        // absorption first, so 4 absorption and 6 damage leave 2 taken from health.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float left = event.getAmount();
        float absorbed = Math.min(absorption, left);
        absorption -= absorbed;
        m_21153_(health - (left - absorbed));
        if (health <= 0) {
            sound(m_5592_());
            die(source);
        } else {
            sound(m_7975_(source));
        }
        return true;
    }

    /** Posts LivingDropsEvent; a player drops its inventory unless keepInventory is on. */
    protected void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        if (this instanceof Player player && !m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            for (ItemStack stack : player.m_150109_().removeAll()) {
                drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
            }
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
        // Non-players vanish at once, with no LivingDeathEvent, loot table drops or death
        // animation as in the game.
        if (!(this instanceof Player)) m_146870_();
    }

    /** Posts LivingFallEvent and takes one point per block beyond 3, times its multiplier. */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump Boost does not shorten the fall here as it does in the game; a 5.5-block fall at
        // multiplier 1 gives ceil(2.5) = 3 damage.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }

    /** knockback away from the point (x, z) relative to this entity, less the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        // Forge's LivingKnockBackEvent is not posted here.
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        double len = Math.sqrt(x * x + z * z);
        if (strength <= 0 || len < 1.0E-5) return;
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ / 2 - x / len * strength, onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_,
                v.f_82481_ / 2 - z / len * strength);
    }

    // ---- sounds ----

    private void sound(@Nullable SoundEvent sound) {
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    /** getHurtSound; none by default. */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound; none by default. */
    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return 1.0F + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F;
    }

    // ---- effects ----

    /** addEffect: kept unless the one already there is stronger, or as strong and longer. */
    public boolean m_7292_(MobEffectInstance effect) {
        // The game merges with the old effect and can keep a weaker, longer one hidden; this stub
        // only replaces or refuses.
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())) {
            return false;
        }
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    // ---- equipment and hands ----

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** swing: only the arm animation. */
    public void m_6674_(InteractionHand hand) {
    }

    /** broadcastBreakEvent: only the break animation and sound on clients. */
    public void m_21190_(InteractionHand hand) {
    }

    // ---- using items ----

    /** startUsingItem: the item in hand is used for its use duration, then finished. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || useItemRemaining > 0) return;
        useItem = stack;
        usedHand = hand;
        // No LivingEntityUseItemEvent.Start is posted, so listeners cannot change the duration as
        // in Forge.
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    private void completeUsingItem() {
        ItemStack before = useItem.m_41777_();
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result);
        MinecraftForge.EVENT_BUS.post(event);
        m_21008_(usedHand, event.getResultStack());
        useItem = ItemStack.f_41583_;
    }

    /** eat: the food is used up (one item), except by a creative player. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (!(this instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
}
