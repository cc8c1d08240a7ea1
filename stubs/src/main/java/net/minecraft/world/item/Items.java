/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla items the mod names (plus the few its loot tables name), registered under their ids
 * with their stack size, rarity, food, durability, tags, tool tier and armour material.
 */
public class Items {
    public static final Item f_41852_ = register("air", new Item(props()));
    public static final Item f_41939_ = register("dandelion", new Item(props()));
    public static final Item f_41940_ = register("poppy", new Item(props()));
    public static final Item f_41943_ = register("azure_bluet", new Item(props()));
    public static final Item f_41948_ = register("oxeye_daisy", new Item(props()));
    public static final Item f_41949_ = register("cornflower", new Item(props()));
    public static final Item f_41950_ = register("lily_of_the_valley", new Item(props()));
    public static final Item f_42000_ = register("torch", new Item(props()));
    public static final Item f_42053_ = register("soul_torch", new Item(props()));
    public static final Item f_42383_ = register("iron_sword", new TieredItem(Tiers.IRON, props().durability(250)));
    public static final Item f_42386_ = register("iron_axe", new TieredItem(Tiers.IRON, props().durability(250)));
    public static final Item f_42398_ = register("stick", new Item(props()));
    public static final Item f_42406_ = register("bread", new Item(props().m_41489_(food())));
    public static final Item f_42409_ = register("flint_and_steel", new Item(props().durability(64)));
    public static final Item f_42412_ = register("arrow", new Item(props()));
    public static final Item f_42413_ = register("coal", new Item(props()));
    public static final Item f_42415_ = register("diamond", new Item(props()), Tags.Items.GEMS);
    public static final Item f_42416_ = register("iron_ingot", new Item(props()), Tags.Items.INGOTS);
    public static final Item f_42417_ = register("gold_ingot", new Item(props()), Tags.Items.INGOTS);
    public static final Item f_42418_ = register("netherite_ingot", new Item(props()),
            Tags.Items.INGOTS, Tags.Items.INGOTS_NETHERITE);
    public static final Item f_42419_ = register("netherite_scrap", new Item(props()));
    public static final Item f_42436_ = register("golden_apple",
            new Item(props().m_41497_(Rarity.RARE).m_41489_(food())));
    public static final Item f_42437_ = register("enchanted_golden_apple",
            new Item(props().m_41497_(Rarity.EPIC).m_41489_(food())));
    public static final Item f_42450_ = register("saddle", new Item(props().m_41487_(1)));
    public static final Item f_42452_ = register("snowball", new Item(props().m_41487_(16)));
    public static final Item f_42454_ = register("leather", new Item(props()));
    public static final Item f_42469_ = register("iron_chestplate",
            new ArmorItem(ArmorMaterials.IRON, props().durability(240)));
    public static final Item f_42486_ = register("cooked_porkchop", new Item(props().m_41489_(food())));
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(props()));
    public static final Item f_42501_ = register("sugar", new Item(props()));
    public static final Item f_42502_ = register("cake", new Item(props().m_41487_(1)));
    public static final Item f_42516_ = register("paper", new Item(props()));
    public static final Item f_42526_ = register("cod", new Item(props().m_41489_(food())));
    public static final Item f_42533_ = register("cocoa_beans", new Item(props()));
    public static final Item f_42572_ = register("cookie", new Item(props().m_41489_(food())));
    public static final Item f_42580_ = register("cooked_beef", new Item(props().m_41489_(food())));
    public static final Item f_42584_ = register("ender_pearl", new Item(props().m_41487_(16)));
    public static final Item f_42587_ = register("gold_nugget", new Item(props()));
    public static final Item f_42589_ = register("potion", new Item(props().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(props()));
    public static final Item f_42601_ = register("villager_spawn_egg", new Item(props()));
    public static final Item f_42612_ = register("experience_bottle", new Item(props().m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42613_ = register("fire_charge", new Item(props()));
    public static final Item f_42616_ = register("emerald", new Item(props()), Tags.Items.GEMS);
    public static final Item f_42656_ = register("name_tag", new Item(props()));
    public static final Item f_42677_ = register("golden_carrot", new Item(props().m_41489_(food())));
    public static final Item f_42687_ = register("pumpkin_pie", new Item(props().m_41489_(food())));
    public static final Item f_42688_ = register("firework_rocket", new Item(props()));
    public static final Item f_42701_ = register("rabbit_foot", new Item(props()));
    public static final Item f_42740_ = register("shield", new Item(props().durability(336)));
    public static final Item f_42741_ = register("elytra", new Item(props().m_41497_(Rarity.UNCOMMON).durability(432)));
    public static final Item f_42747_ = register("totem_of_undying", new Item(props().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42780_ = register("sweet_berries", new Item(props().m_41489_(food())));
    public static final Item f_42787_ = register("honey_bottle", new Item(props().m_41487_(16).m_41489_(food())));
    public static final Item f_42800_ = register("honeycomb", new Item(props()));

    /** Reached through EnchantedBookItem.m_41161_. */
    static final Item ENCHANTED_BOOK = register("enchanted_book",
            new EnchantedBookItem(props().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    static {
        // named only by the mod's loot tables
        register("gold_block", new Item(props()));
        register("lapis_lazuli", new Item(props()), Tags.Items.GEMS);
    }

    private static Item.Properties props() {
        return new Item.Properties();
    }

    /**
     * Every food item gets the same FoodProperties with no nutrition or saturation, unlike the
     * game, where each food has its own values.
     */
    private static FoodProperties food() {
        return new FoodProperties.Builder().m_38767_();
    }

    @SafeVarargs
    private static Item register(String id, Item item, TagKey<Item>... tags) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        // Tag membership is fixed here at registration. In the game, item tags are filled from
        // data packs when they load, so a tag holds only the items listed in that file's register
        // calls.
        for (TagKey<Item> tag : tags) tag.values.add(item);
        return item;
    }
}
