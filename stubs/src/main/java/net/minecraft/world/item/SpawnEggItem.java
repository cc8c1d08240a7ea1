/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.item;

/** A spawn egg, tinted with two colours. */
public class SpawnEggItem extends Item {
    public final int backgroundColor;
    public final int highlightColor;

    public SpawnEggItem(int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }
}
