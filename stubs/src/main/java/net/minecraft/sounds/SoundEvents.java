/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod plays, registered under their ids. */
public class SoundEvents {
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_11699_ = register("block.bell.use");
    public static final SoundEvent f_11705_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11750_ = register("entity.chicken.ambient");
    public static final SoundEvent f_11751_ = register("entity.chicken.death");
    public static final SoundEvent f_11752_ = register("entity.chicken.egg");
    public static final SoundEvent f_11753_ = register("entity.chicken.hurt");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11784_ = register("block.campfire.crackle");
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_11932_ = register("entity.firework_rocket.launch");
    public static final SoundEvent f_11934_ = register("block.beacon.activate");
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    public static final SoundEvent f_12496_ = register("ui.toast.challenge_complete");
    public static final SoundEvent f_12503_ = register("entity.villager.ambient");
    public static final SoundEvent f_12504_ = register("entity.villager.celebrate");
    public static final SoundEvent f_12505_ = register("entity.villager.death");
    public static final SoundEvent f_12506_ = register("entity.villager.hurt");
    public static final SoundEvent f_12507_ = register("entity.villager.no");
    public static final SoundEvent f_12508_ = register("entity.villager.trade");
    public static final SoundEvent f_12509_ = register("entity.villager.yes");
    public static final SoundEvent f_12634_ = register("block.wood.hit");
    public static final SoundEvent f_12635_ = register("block.wood.place");
    public static final SoundEvent f_12642_ = register("block.wool.place");
    public static final SoundEvent f_144243_ = register("block.amethyst_block.chime");
    public static final SoundEvent f_215671_ = register("entity.allay.ambient_without_item");
    public static final SoundEvent f_215672_ = register("entity.allay.death");
    public static final SoundEvent f_215675_ = register("entity.allay.hurt");

    private static SoundEvent register(String id) {
        // In the game each sound is made from its id and carries that id along with its hearing
        // range. This stub's sound carries neither, so the id is known only as its key in the
        // registry.
        SoundEvent sound = new SoundEvent();
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("minecraft", id), sound);
        return sound;
    }
}
