/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
