/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.api.distmarker;

/** The side a class is loaded on. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
