/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");

    static {
        DefaultAttributes.put(TYPE, new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22265_());
    }

    public final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** containerMenu: the open menu, the inventory when nothing else is open. */
    public AbstractContainerMenu f_36096_;
    private int containerCounter;
    /** Stat id -> count (m_36220_). */
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    /** Titles of the menus and screens opened for this player, in order. */
    public final List<Component> menusOpened = new ArrayList<>();
    /** System messages and command replies. */
    public final List<Component> chatLog = new ArrayList<>();
    public final List<Component> actionBarLog = new ArrayList<>();

    protected Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
        this.f_36096_ = new InventoryMenu(inventory, !level.f_46443_, this);
    }

    /** Posts PlayerTickEvent START and END around the living tick; cooldowns run down. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slots(slot).get(index(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        slots(slot).set(index(slot), stack);
    }

    private List<ItemStack> slots(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.items;
            case OFFHAND -> inventory.offhand;
            default -> inventory.armor;
        };
    }

    private int index(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> 0;
            default -> slot.ordinal() - 2;
        };
    }

    /** addAdditionalSaveData: the living entity's data, the inventory and the selected slot. */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.save());
        tag.m_128405_("SelectedItemSlot", inventory.selected);
    }

    /** readAdditionalSaveData: the reverse of m_7380_. */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.load(tag.m_128437_("Inventory", 10));
        inventory.selected = tag.m_128451_("SelectedItemSlot");
    }

    /** displayClientMessage: to the action bar or the chat. */
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? actionBarLog : chatLog).add(message);
    }

    /** playNotifySound: a sound only this player hears. */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().m_5594_(null, m_20183_(), sound, source, volume, pitch);
    }

    /** awardStat: one more of a custom stat. */
    public void m_36220_(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** openMenu: the provider's menu becomes the open one. */
    public void m_5893_(MenuProvider provider) {
        AbstractContainerMenu menu = provider.m_7208_(++containerCounter, inventory, this);
        if (menu != null) {
            f_36096_ = menu;
            menusOpened.add(provider.m_5446_());
        }
    }

    /** drop: throws the stack into the world in front of the player. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        float yaw = m_146908_() * 0.017453292F;
        entity.m_20334_(-Math.sin(yaw) * 0.3, 0.1, Math.cos(yaw) * 0.3);
        m_9236_().m_7967_(entity);
        return entity;
    }
}
