/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.chat;

/** Chat text: a literal, or a translation key with arguments. */
public interface Component {
    /** The text: a translation from assets/(namespace)/lang/en_us.json with its arguments, else the key. */
    String getString();

    /** Translatable text. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0], false);
    }

    /** Translatable text with arguments for its %s slots. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args, false);
    }

    /** Literal text. */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, new Object[0], true);
    }
}
