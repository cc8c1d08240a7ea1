/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.sounds;

/** A sound; its id is its key in ForgeRegistries.SOUND_EVENTS. Played sounds are recorded by the level. */
public class SoundEvent {
}
