/*
 * Builds a firework rocket item whose NBT holds a single explosion with flicker and trail, two
 * colours drawn from the caller's palette (possibly the same one) and a white fade, then spawns it
 * as a rocket entity at the given point. MULTI and YELLOWS are ready-made palettes for the colors
 * argument.
 */
package com.evvanix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Launches festive firework rockets coloured from a given palette. */
public final class FestiveFireworks {
    private FestiveFireworks() {
    }

    public static final int[] MULTI = {0xFF4500, 0xFFD700, 0xFF69B4, 0x00BFFF, 0x7CFC00, 0xFFFFFF, 0xB066FF};
    public static final int[] YELLOWS = {0xFFD700, 0xFFEB3B, 0xFFF176, 0xFFC107};

    public static void launch(ServerLevel level, double x, double y, double z,
                              RandomSource random, int[] colors, int flight) {
        ItemStack stack = new ItemStack(Items.f_42688_);
        CompoundTag root = stack.m_41698_("Fireworks");
        // flight is cast to a byte, so values above 127 wrap to negative.
        root.m_128344_("Flight", (byte) flight);

        ListTag explosions = new ListTag();
        CompoundTag explosion = new CompoundTag();
        // Shape is a coin flip between types 1 and 4 of the vanilla firework shape numbering.
        explosion.m_128344_("Type", (byte) (random.m_188499_() ? 1 : 4));
        explosion.m_128344_("Flicker", (byte) 1);
        explosion.m_128344_("Trail", (byte) 1);
        // colors must be non-empty, since nextInt needs a positive bound.
        explosion.m_128385_("Colors", new int[] {
                colors[random.m_188503_(colors.length)],
                colors[random.m_188503_(colors.length)]
        });
        explosion.m_128385_("FadeColors", new int[] {0xFFFFFF});
        explosions.add(explosion);
        root.m_128365_("Explosions", explosions);

        level.m_7967_(new FireworkRocketEntity(level, x, y, z, stack));
    }
}
