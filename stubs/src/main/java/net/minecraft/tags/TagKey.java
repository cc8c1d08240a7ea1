/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A named tag together with its members. */
public final class TagKey<T> {
    public final ResourceLocation location;
    public final Set<T> values;

    @SafeVarargs
    public TagKey(ResourceLocation location, T... values) {
        this.location = location;
        this.values = new LinkedHashSet<>(List.of(values));
    }

    public boolean contains(Object value) {
        return values.contains(value);
    }
}
