/*
 * Collects every translation key the mod uses, then resolves each one and reports any that come
 * back unchanged. Keys come from literal strings in the main sources that match the pattern, and
 * from the registry names of the mod's items, blocks, entity types and effects. Tooltips are also
 * built for every mod item, and any line still showing a raw key is reported. A last check formats
 * one message with an argument.
 */
package com.evvanix.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.evvanix.GameTestBase;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

/** Every translation key the mod names resolves to text through the language file. */
class LangTest extends GameTestBase {
    /**
     * The pattern matches a quoted string made of one of five prefixes, then .treasure_rainbow,
     * then word characters or dots, for example "tooltip.treasure_rainbow.gem.1"; group 1 is the
     * key without its quotes.
     */
    private static final Pattern KEY = Pattern.compile("\"((?:message|tooltip|gui|container|itemGroup)\\.treasure_rainbow[\\w.]*)\"");

    private static <V> void names(IForgeRegistry<V> registry, String kind, List<String> keys) {
        // Only entries in the treasure_rainbow namespace are added, in the form
        // kind.treasure_rainbow.path.
        for (V v : registry) {
            if (registry.getKey(v).m_135827_().equals("treasure_rainbow")) keys.add(kind + ".treasure_rainbow." + registry.getKey(v).m_135815_());
        }
    }

    @Test
    void everyKeyTheCodeNamesHasText() throws IOException {
        List<String> keys = new ArrayList<>();
        // The path is relative to the working directory, so the scan finds sources only when run
        // from the project root.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = KEY.matcher(Files.readString(f));
                // A key ending in "." is the prefix of a numbered tooltip loop, walked below.
                while (m.find()) if (!m.group(1).endsWith(".")) keys.add(m.group(1));
            }
        }
        names(ForgeRegistries.ITEMS, "item", keys);
        names(ForgeRegistries.BLOCKS, "block", keys);
        names(ForgeRegistries.ENTITY_TYPES, "entity", keys);
        names(ForgeRegistries.MOB_EFFECTS, "effect", keys);
        TreeSet<String> missing = new TreeSet<>();
        // A key with no translation renders as the key itself, and that is how a missing entry is
        // detected.
        for (String key : keys) if (Component.m_237115_(key).getString().equals(key)) missing.add(key);
        // The tooltips, loops included, as the items build them.
        List<Component> lines = new ArrayList<>();
        for (var item : ForgeRegistries.ITEMS) {
            if (ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("treasure_rainbow")) item.m_7373_(new ItemStack(item), level, lines, null);
        }
        // A built line that still contains "treasure_rainbow." is an unresolved key, including the
        // numbered ones the source scan skipped.
        for (Component line : lines) if (line.getString().contains("treasure_rainbow.")) missing.add(line.getString());
        // Comparing against an empty sorted set makes a failure list the missing keys in order.
        assertEquals(new TreeSet<>(), missing);
        // The argument 2 fills the message's placeholder, which shows that formatted messages
        // resolve too.
        assertEquals("The tió has eaten (2 of 3).", Component.m_237110_("message.treasure_rainbow.tio_fed", 2).getString());
    }
}
