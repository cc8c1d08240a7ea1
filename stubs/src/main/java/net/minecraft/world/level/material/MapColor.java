/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level.material;

/** A block's colour on maps; the stand-in draws no maps, so these are plain distinct values. */
public class MapColor {
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283765_ = new MapColor();
    public static final MapColor f_283811_ = new MapColor();
    public static final MapColor f_283819_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283913_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();

    private MapColor() {
    }
}
