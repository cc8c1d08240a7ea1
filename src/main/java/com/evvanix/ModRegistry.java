/*
 * Declares each block, item, block entity type, entity type, mob effect and creative tab of the
 * mod as Forge deferred entries under the treasure_rainbow namespace. Each static field pairs a
 * registry name with a supplier. The suppliers do not run when the class loads. They run later,
 * when Forge fires registration for that registry, which is why they may call .get() on entries
 * held in other registers. register(IEventBus) hooks the six DeferredRegister instances onto the
 * mod bus, and ModEvents reads the entity types declared here to attach attributes.
 */
package com.evvanix;

import com.evvanix.block.FourLeafCloverBlock;
import com.evvanix.block.GiftBlock;
import com.evvanix.block.GoldCauldronBlock;
import com.evvanix.block.LongshipBlock;
import com.evvanix.block.MagicSnowBlock;
import com.evvanix.block.RainbowChestBlock;
import com.evvanix.block.RainbowChestBlockEntity;
import com.evvanix.block.SanJuanBonfireBlock;
import com.evvanix.effect.ChristmasSpiritEffect;
import com.evvanix.effect.SaintPatrickEffect;
import com.evvanix.effect.SolsticeBlessingEffect;
import com.evvanix.entity.BusoEntity;
import com.evvanix.entity.CagaTioEntity;
import com.evvanix.entity.CrazyBirdEntity;
import com.evvanix.entity.CupidEntity;
import com.evvanix.entity.ElfEntity;
import com.evvanix.entity.GuizerEntity;
import com.evvanix.entity.HeartArrowEntity;
import com.evvanix.entity.LeprechaunEntity;
import com.evvanix.entity.RainbowEntity;
import com.evvanix.entity.SleighEntity;
import com.evvanix.item.AngelHaloItem;
import com.evvanix.item.BarretinaItem;
import com.evvanix.item.BusoMaskItem;
import com.evvanix.item.GuizerHelmetItem;
import com.evvanix.item.MeadItem;
import com.evvanix.item.RainbowGemItem;
import com.evvanix.item.SanJuanWaterItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Central registry for every block, item, entity, block entity type, mob effect,
 * and creative tab added by the Treasure Rainbow mod.
 */
public final class ModRegistry {

    private static final String ID = "treasure_rainbow";

    /**
     * Holds only static state, so it is never instantiated.
     */
    private ModRegistry() {
    }

    /**
     * Static fields initialize top to bottom, so these six registers must stay above every field
     * that calls register on them. If BLOCKS were moved below RAINBOW_CHEST, it would still be
     * null when RAINBOW_CHEST initializes, and class initialization would throw.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ID);
    /**
     * Unlike the other five, this register is keyed by a vanilla Registries key instead of a
     * ForgeRegistries entry; its only entry is TAB.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, ID);

    /**
     * These ids are not registered entries. They resolve against loot table data in the
     * treasure_rainbow namespace at the chests/rainbow_treasure path, so the data file has to sit
     * at that path.
     */
    public static final ResourceLocation TREASURE_LOOT =
            new ResourceLocation(ID, "chests/rainbow_treasure");
    /**
     * Same scheme as TREASURE_LOOT, under chests/leprechaun_treasure.
     */
    public static final ResourceLocation LEPRECHAUN_LOOT =
            new ResourceLocation(ID, "chests/leprechaun_treasure");

    // --- Blocks ---
    public static final RegistryObject<Block> RAINBOW_CHEST = BLOCKS.register("rainbow_chest",
            () -> new RainbowChestBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283757_)
                    .m_60978_(2.5F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(RainbowChestBlock.SPARKLING) ? 7 : 0)));

    /**
     * This is a plain Block with no subclass. RAINBOW_CHEST above passes a state lambda that
     * returns 7 when SPARKLING is set and 0 otherwise, but this block passes no per-state lambda
     * at all.
     */
    public static final RegistryObject<Block> RAINBOW_WOOL = BLOCKS.register("rainbow_wool",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60978_(0.8F)
                    .m_60918_(SoundType.f_56745_)));

    /**
     * Three blocks use PushReaction.DESTROY: this one, ST_JOHNS_WORT and MAGIC_SNOW. A piston
     * breaks them instead of moving them.
     */
    public static final RegistryObject<Block> FOUR_LEAF_CLOVER = BLOCKS.register("four_leaf_clover",
            () -> new FourLeafCloverBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * The state lambda ignores its argument and returns 8 for every state, where RAINBOW_CHEST's
     * returns 7 or 0 depending on SPARKLING. SAN_JUAN_BONFIRE (15) and GIFT (5) follow the same
     * constant pattern.
     */
    public static final RegistryObject<Block> GOLD_CAULDRON = BLOCKS.register("gold_cauldron",
            () -> new GoldCauldronBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283757_)
                    .m_60978_(3.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()
                    .m_60953_(state -> 8)));

    /**
     * Reuses FourLeafCloverBlock with property calls identical to FOUR_LEAF_CLOVER, so the two
     * blocks differ only in registry name and in the item built for each. Any change to
     * FourLeafCloverBlock affects both.
     */
    public static final RegistryObject<Block> ST_JOHNS_WORT = BLOCKS.register("st_johns_wort",
            () -> new FourLeafCloverBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * Its state lambda returns 15, the highest of the constants used by these blocks (8, 15 and
     * 5).
     */
    public static final RegistryObject<Block> SAN_JUAN_BONFIRE = BLOCKS.register("san_juan_bonfire",
            () -> new SanJuanBonfireBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283819_)
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60910_()
                    .m_60953_(state -> 15)));

    /**
     * GIFT_ITEM further down places this block, and both carry a rarity setting: the item passes
     * Rarity.RARE.
     */
    public static final RegistryObject<Block> GIFT = BLOCKS.register("gift",
            () -> new GiftBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()
                    .m_60953_(state -> 5)));

    /**
     * This chain is the only one with the two no-arg calls m_280170_() and m_280574_(). It shares
     * PushReaction.DESTROY with the two plant blocks.
     */
    public static final RegistryObject<Block> MAGIC_SNOW = BLOCKS.register("magic_snow",
            () -> new MagicSnowBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_280170_()
                    .m_280574_()
                    .m_60978_(0.1F)
                    .m_60918_(SoundType.f_56747_)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * VIKING_LONGSHIP_ITEM places this block. Unlike the chest, cauldron, gift and bonfire, no
     * state lambda is passed here.
     */
    public static final RegistryObject<Block> VIKING_LONGSHIP = BLOCKS.register("viking_longship",
            () -> new LongshipBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));

    // --- Block entities ---
    public static final RegistryObject<BlockEntityType<RainbowChestBlockEntity>> RAINBOW_CHEST_BE =
            BLOCK_ENTITIES.register("rainbow_chest",
                    () -> BlockEntityType.Builder.m_155273_(RainbowChestBlockEntity::new,
                            RAINBOW_CHEST.get()).m_58966_(null));

    // --- Entities ---
    public static final RegistryObject<EntityType<RainbowEntity>> RAINBOW =
            ENTITIES.register("rainbow",
                    () -> EntityType.Builder.<RainbowEntity>m_20704_(RainbowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(16)
                            .m_20717_(20)
                            .m_20719_()
                            .m_20712_(ID + ":rainbow"));

    /**
     * The explicit <LeprechaunEntity> type argument makes the builder yield an
     * EntityType<LeprechaunEntity> matching the field type. In every entity chain here, the final
     * string equals ID + ":" + the register name, so renaming a register name means renaming that
     * string too.
     */
    public static final RegistryObject<EntityType<LeprechaunEntity>> LEPRECHAUN = ENTITIES.register("leprechaun",
            () -> EntityType.Builder.<LeprechaunEntity>m_20704_(LeprechaunEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 1.4F)
                    .m_20702_(10)
                    .m_20712_(ID + ":leprechaun"));

    /**
     * Registered as pajaro_loco, not crazy_bird. Ids, and anything looked up by id, use this
     * string, while the field name and the spawn egg id (crazy_bird_spawn_egg) use the other
     * spelling.
     */
    public static final RegistryObject<EntityType<CrazyBirdEntity>> CRAZY_BIRD =
            ENTITIES.register("pajaro_loco",
                    () -> EntityType.Builder.<CrazyBirdEntity>m_20704_(CrazyBirdEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.4F, 2.6F)
                            .m_20702_(10)
                            .m_20712_(ID + ":pajaro_loco"));

    /**
     * Same chain shape as LEPRECHAUN: CREATURE category, m_20702_(10), and an id string built from
     * ID.
     */
    public static final RegistryObject<EntityType<ElfEntity>> ELF = ENTITIES.register("elf",
            () -> EntityType.Builder.<ElfEntity>m_20704_(ElfEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 1.3F)
                    .m_20702_(10)
                    .m_20712_(ID + ":elf"));

    /**
     * Shares the MISC category with RAINBOW. With it, this is the only chain calling m_20719_();
     * SLEIGH passes 1 to m_20717_ where RAINBOW and HEART_ARROW pass 20.
     */
    public static final RegistryObject<EntityType<SleighEntity>> SLEIGH =
            ENTITIES.register("sleigh",
                    () -> EntityType.Builder.<SleighEntity>m_20704_(SleighEntity::new, MobCategory.MISC)
                            .m_20699_(3.0F, 2.0F)
                            .m_20702_(16)
                            .m_20717_(1)
                            .m_20719_()
                            .m_20712_(ID + ":sleigh"));

    public static final RegistryObject<EntityType<CupidEntity>> CUPID = ENTITIES.register("cupid",
            () -> EntityType.Builder.<CupidEntity>m_20704_(CupidEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 0.9F)
                    .m_20702_(10)
                    .m_20712_(ID + ":cupid"));

    /**
     * MISC category, like RAINBOW and SLEIGH. None of these three gets an attribute entry in
     * ModEvents.onAttributes, while each of the seven CREATURE types does, so a new CREATURE type
     * added here needs a matching event.put there.
     */
    public static final RegistryObject<EntityType<HeartArrowEntity>> HEART_ARROW =
            ENTITIES.register("heart_arrow",
                    () -> EntityType.Builder.<HeartArrowEntity>m_20704_(HeartArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_(ID + ":heart_arrow"));

    /**
     * CREATURE type listed in ModEvents.onAttributes; BUSO_SPAWN_EGG refers to this
     * RegistryObject.
     */
    public static final RegistryObject<EntityType<BusoEntity>> BUSO =
            ENTITIES.register("buso",
                    () -> EntityType.Builder.<BusoEntity>m_20704_(BusoEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.7F, 1.9F)
                            .m_20702_(10)
                            .m_20712_(ID + ":buso"));

    public static final RegistryObject<EntityType<GuizerEntity>> GUIZER =
            ENTITIES.register("guizer",
                    () -> EntityType.Builder.<GuizerEntity>m_20704_(GuizerEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(10)
                            .m_20712_(ID + ":guizer"));

    /**
     * The last CREATURE type. CAGA_TIO_SPAWN_EGG and ModEvents both read it through this
     * RegistryObject.
     */
    public static final RegistryObject<EntityType<CagaTioEntity>> CAGA_TIO =
            ENTITIES.register("caga_tio",
                    () -> EntityType.Builder.<CagaTioEntity>m_20704_(CagaTioEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.9F, 1.1F)
                            .m_20702_(10)
                            .m_20712_(ID + ":caga_tio"));

    // --- Mob effects ---
    public static final RegistryObject<MobEffect> SAINT_PATRICK =
            EFFECTS.register("saint_patrick", SaintPatrickEffect::new);
    /**
     * Constructor references act as suppliers, so each effect object is created when MobEffect
     * registration runs and is then shared through the RegistryObject.
     */
    public static final RegistryObject<MobEffect> SOLSTICE_BLESSING =
            EFFECTS.register("solstice_blessing", SolsticeBlessingEffect::new);
    public static final RegistryObject<MobEffect> CHRISTMAS_SPIRIT =
            EFFECTS.register("christmas_spirit", ChristmasSpiritEffect::new);

    // --- Items ---
    public static final RegistryObject<Item> RAINBOW_GEM = ITEMS.register("rainbow_gem",
            () -> new RainbowGemItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16)));
    public static final RegistryObject<Item> RAINBOW_DUST = ITEMS.register("rainbow_dust",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * Shares the rainbow_chest name with the block and the block entity type. Names only have to
     * be unique within one registry, so the three do not clash.
     */
    public static final RegistryObject<Item> RAINBOW_CHEST_ITEM = ITEMS.register("rainbow_chest",
            () -> new BlockItem(RAINBOW_CHEST.get(), new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> RAINBOW_WOOL_ITEM = ITEMS.register("rainbow_wool",
            () -> new BlockItem(RAINBOW_WOOL.get(), new Item.Properties()));
    public static final RegistryObject<Item> FOUR_LEAF_CLOVER_ITEM = ITEMS.register("four_leaf_clover",
            () -> new BlockItem(FOUR_LEAF_CLOVER.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> GOLD_CAULDRON_ITEM = ITEMS.register("gold_cauldron",
            () -> new BlockItem(GOLD_CAULDRON.get(), new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * Passes no Rarity, unlike FOUR_LEAF_CLOVER_ITEM, whose block uses the same class.
     */
    public static final RegistryObject<Item> ST_JOHNS_WORT_ITEM = ITEMS.register("st_johns_wort",
            () -> new BlockItem(ST_JOHNS_WORT.get(), new Item.Properties()));
    public static final RegistryObject<Item> SAN_JUAN_BONFIRE_ITEM = ITEMS.register("san_juan_bonfire",
            () -> new BlockItem(SAN_JUAN_BONFIRE.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * COCA_DE_SAN_JUAN, FARSANGI_FANK and TORRO are plain Item instances whose only extra is a
     * FoodProperties built in place. Changing how they are eaten means editing these builder
     * arguments, not a subclass.
     */
    public static final RegistryObject<Item> COCA_DE_SAN_JUAN = ITEMS.register("coca_de_san_juan",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(10).m_38758_(1.0F).m_38767_())));
    /**
     * Custom item class with Rarity.UNCOMMON; it passes 16 to m_41487_, the same value as
     * RAINBOW_GEM and MEAD.
     */
    public static final RegistryObject<Item> SAN_JUAN_WATER = ITEMS.register("san_juan_water",
            () -> new SanJuanWaterItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(16)));

    public static final RegistryObject<Item> GIFT_ITEM = ITEMS.register("gift",
            () -> new BlockItem(GIFT.get(), new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * ANGEL_HALO, BUSHO_MASK, GUIZER_HELMET and BARRETINA each use their own item class, a Rarity,
     * and pass 1 to m_41487_.
     */
    public static final RegistryObject<Item> ANGEL_HALO = ITEMS.register("angel_halo",
            () -> new AngelHaloItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1)));

    /**
     * Spawn eggs receive the RegistryObject itself rather than its .get() value, so the entity
     * type is looked up lazily instead of when the item is built. The two ints are the egg's base
     * and spot colors in 0xRRGGBB form.
     */
    public static final RegistryObject<Item> CRAZY_BIRD_SPAWN_EGG = ITEMS.register("crazy_bird_spawn_egg",
            () -> new ForgeSpawnEggItem(CRAZY_BIRD, 0xE0C890, 0xA03020, new Item.Properties()));
    public static final RegistryObject<Item> ELF_SPAWN_EGG = ITEMS.register("elf_spawn_egg",
            () -> new ForgeSpawnEggItem(ELF, 0x1E8C3C, 0xC8242E, new Item.Properties()));
    public static final RegistryObject<Item> CUPID_SPAWN_EGG = ITEMS.register("cupid_spawn_egg",
            () -> new ForgeSpawnEggItem(CUPID, 0xFFB6C1, 0xFFFFFF, new Item.Properties()));

    /**
     * The id is busho_mask while the class is BusoMaskItem; lookups by id use this string.
     */
    public static final RegistryObject<Item> BUSHO_MASK = ITEMS.register("busho_mask",
            () -> new BusoMaskItem(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> FARSANGI_FANK = ITEMS.register("farsangi_fank",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.7F).m_38767_())));

    public static final RegistryObject<Item> BUSO_SPAWN_EGG = ITEMS.register("buso_spawn_egg",
            () -> new ForgeSpawnEggItem(BUSO, 0xF2EEDD, 0x6B4423, new Item.Properties()));

    public static final RegistryObject<Item> VIKING_LONGSHIP_ITEM =
            ITEMS.register("viking_longship",
                    () -> new BlockItem(VIKING_LONGSHIP.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> GUIZER_HELMET = ITEMS.register("guizer_helmet",
            () -> new GuizerHelmetItem(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> MEAD = ITEMS.register("mead",
            () -> new MeadItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> GUIZER_SPAWN_EGG = ITEMS.register("guizer_spawn_egg",
            () -> new ForgeSpawnEggItem(GUIZER, 0x2A4886, 0xC45F24, new Item.Properties()));

    public static final RegistryObject<Item> BARRETINA = ITEMS.register("barretina",
            () -> new BarretinaItem(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> TORRO = ITEMS.register("torro",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.6F).m_38767_())));
    public static final RegistryObject<Item> CAGA_TIO_SPAWN_EGG = ITEMS.register("caga_tio_spawn_egg",
            () -> new ForgeSpawnEggItem(CAGA_TIO, 0x68441F, 0xC81E28, new Item.Properties()));
    /**
     * Declared after every other item, yet added seventh in the tab, right after
     * GOLD_CAULDRON_ITEM. Tab order follows the calls in TAB's lambda, not the order of the
     * fields.
     */
    public static final RegistryObject<Item> LEPRECHAUN_SPAWN_EGG =
            ITEMS.register("leprechaun_spawn_egg",
                    () -> new ForgeSpawnEggItem(LEPRECHAUN, 0x1E9E3E, 0xFFD028, new Item.Properties()));

    /**
     * TAB is declared after every item it lists. Its lambdas call .get() only when the tab builds
     * its contents, which happens after item registration has filled those entries.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("treasure_rainbow_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.treasure_rainbow"))
                    .m_257737_(() -> new ItemStack(RAINBOW_GEM.get()))
                    .m_257501_((params, output) -> {
                        // Each of the 26 items registered above is added exactly once. An item
                        // left out of this list would still exist but would not show in this tab.
                        output.m_246326_(RAINBOW_GEM.get());
                        output.m_246326_(RAINBOW_DUST.get());
                        output.m_246326_(RAINBOW_CHEST_ITEM.get());
                        output.m_246326_(RAINBOW_WOOL_ITEM.get());
                        output.m_246326_(FOUR_LEAF_CLOVER_ITEM.get());
                        output.m_246326_(GOLD_CAULDRON_ITEM.get());
                        output.m_246326_(LEPRECHAUN_SPAWN_EGG.get());
                        output.m_246326_(ST_JOHNS_WORT_ITEM.get());
                        output.m_246326_(SAN_JUAN_BONFIRE_ITEM.get());
                        output.m_246326_(COCA_DE_SAN_JUAN.get());
                        output.m_246326_(SAN_JUAN_WATER.get());
                        output.m_246326_(GIFT_ITEM.get());
                        output.m_246326_(ANGEL_HALO.get());
                        output.m_246326_(CRAZY_BIRD_SPAWN_EGG.get());
                        output.m_246326_(ELF_SPAWN_EGG.get());
                        output.m_246326_(CUPID_SPAWN_EGG.get());
                        output.m_246326_(BUSHO_MASK.get());
                        output.m_246326_(FARSANGI_FANK.get());
                        output.m_246326_(BUSO_SPAWN_EGG.get());
                        output.m_246326_(VIKING_LONGSHIP_ITEM.get());
                        output.m_246326_(GUIZER_HELMET.get());
                        output.m_246326_(MEAD.get());
                        output.m_246326_(GUIZER_SPAWN_EGG.get());
                        output.m_246326_(BARRETINA.get());
                        output.m_246326_(TORRO.get());
                        output.m_246326_(CAGA_TIO_SPAWN_EGG.get());
                    })
                    .m_257652_());

    /**
     * Calling this static method first runs the class's static initializers, so every entry above
     * is queued before any register is attached to the bus. It has to run before Forge fires
     * registration on the mod bus.
     */
    public static void register(IEventBus bus) {
        // The order of these calls does not set the order in which registries fill. Forge
        // processes blocks before items and block entity types, which the BlockItem and block
        // entity suppliers rely on when they call .get() on blocks.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ENTITIES.register(bus);
        EFFECTS.register(bus);
        TABS.register(bus);
    }
}
