/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.event.entity.living;

public abstract class LivingEntityUseItemEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
