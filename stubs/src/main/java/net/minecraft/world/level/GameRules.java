/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** Boolean game rules with their defaults. */
public class GameRules {
    /** keepInventory */
    public static final Key f_46133_ = new Key("keepInventory", false);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    public void set(Key key, boolean value) {
        values.put(key, value);
    }

    public static final class Key {
        public final String id;
        final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }
    }
}
