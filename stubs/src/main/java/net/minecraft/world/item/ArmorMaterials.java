/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

/** The vanilla armour materials of the armour the mod names. */
public enum ArmorMaterials implements ArmorMaterial {
    IRON(0.0F);

    private final float toughness;

    ArmorMaterials(float toughness) {
        this.toughness = toughness;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }
}
