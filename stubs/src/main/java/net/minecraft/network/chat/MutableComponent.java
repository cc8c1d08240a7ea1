/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    /**
     * Only plain %s slots are filled here; the game's translations also accept numbered slots such
     * as %1$s and an escaped %%.
     */
    private static final Pattern SLOT = Pattern.compile("%s");
    private static Map<String, String> lang;
    private final String text;
    private final Object[] args;
    private final boolean literal;
    /** The formats applied, in order. */
    public final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    /** Adds a format and returns this. */
    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public String getString() {
        if (literal) return text;
        String pattern = lang().get(text);
        if (pattern == null) return text;
        Matcher m = SLOT.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            // A slot with no argument left becomes empty text here, whereas the game then shows
            // the translated pattern unfilled.
            Object arg = next < args.length ? args[next++] : "";
            m.appendReplacement(sb, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(sb).toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Every assets/(namespace)/lang/en_us.json on the class path, read once. */
    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        Map<String, String> map = new HashMap<>();
        try {
            for (String entry : standin.ClassPath.entries("assets")) {
                if (!entry.matches("assets/[^/]+/lang/en_us\\.json")) continue;
                for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources(entry))) {
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                            map.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang = map;
    }
}
