/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

/** An armour material. */
public interface ArmorMaterial {
    /** Toughness: diamond 2, netherite 3, the others 0. */
    float m_6651_();
}
