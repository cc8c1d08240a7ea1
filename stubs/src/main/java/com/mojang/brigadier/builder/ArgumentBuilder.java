/*
 * Stand-in for part of the Brigadier API, written from this mod's calls; not the game's code.
 */
package com.mojang.brigadier.builder;

public abstract class ArgumentBuilder<S, T extends com.mojang.brigadier.builder.ArgumentBuilder<S, T>> {
}
