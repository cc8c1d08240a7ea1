/*
 * Stand-in for part of the Forge API, written from this mod's calls; not the game's code.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/** Lists the files of class-path entries (directories or jars), as the loader's scan does. */
public final class ClassPath {
    private ClassPath() {
    }

    /** The names ("a/b/C.class") of every file in each class-path entry that holds the resource marker. */
    public static List<String> entries(String marker) throws IOException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ClassPath.class.getClassLoader().getResources(marker))) {
            if (url.openConnection() instanceof JarURLConnection jc) {
                try (JarFile jar = new JarFile(Path.of(toUri(jc.getJarFileURL())).toFile())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        if (!entry.isDirectory()) names.add(entry.getName());
                    }
                }
            } else {
                Path root = Path.of(toUri(url));
                for (int i = marker.split("/").length; i > 0; i--) root = root.getParent();
                Path base = root;
                try (Stream<Path> files = Files.walk(base)) {
                    files.filter(Files::isRegularFile)
                            .forEach(f -> names.add(base.relativize(f).toString().replace('\\', '/')));
                }
            }
        }
        return names;
    }

    private static java.net.URI toUri(URL url) {
        try {
            return url.toURI();
        } catch (URISyntaxException e) {
            throw new UncheckedIOException(new IOException(e));
        }
    }
}
