/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** The one registry implementation; every registry is named, and ALL keeps them in creation order. */
public class SimpleRegistry<V> implements IForgeRegistry<V> {
    public static final List<SimpleRegistry<?>> ALL = new ArrayList<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private SimpleRegistry(ResourceLocation name) {
        this.name = name;
    }

    /** The registry of that name, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> SimpleRegistry<V> named(ResourceLocation name) {
        for (SimpleRegistry<?> r : ALL) {
            if (r.name.equals(name)) return (SimpleRegistry<V>) r;
        }
        SimpleRegistry<V> r = new SimpleRegistry<>(name);
        ALL.add(r);
        return r;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key) || keys.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        }
        byKey.put(key, value);
        keys.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    @Override
    public Iterator<V> iterator() {
        return Collections.unmodifiableCollection(byKey.values()).iterator();
    }
}
