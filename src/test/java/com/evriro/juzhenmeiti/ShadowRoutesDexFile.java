/*
 * Replaces DexFile under Robolectric so that listing its entries returns class names found on the
 * JVM class path. Construction, loadDex and close do no real work, so any file name is accepted.
 * entries looks up each package in SCANNED through the class loader, reading both directories and
 * jar files, and turns each path into a dotted class name.
 */
package com.evriro.juzhenmeiti;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * There are no dex files on the JVM: this shadow makes any DexFile list the classes that the class path
 * holds under the packages in SCANNED (directories such as target/classes, and jars), so code that scans
 * its own APK for generated classes (ARouter's route index) finds them.
 */
@Implements(DexFile.class)
public class ShadowRoutesDexFile {
    /**
     * These are slash-separated resource paths because getResources looks them up on the class
     * path; the listed names keep this prefix in dotted form.
     */
    static final String[] SCANNED = {"com/alibaba/android/arouter/routes"};

    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected void __constructor__(File file) {}

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        // The paths are ignored, so every DexFile lists the same classes.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        // The TreeSet merges a class that appears in several class path entries into one name and
        // returns the names sorted.
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : SCANNED) {
            for (URL url : Collections.list(ShadowRoutesDexFile.class.getClassLoader().getResources(pkg))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString())
                                .filter(n -> n.endsWith(".class"))
                                .forEach(n -> names.add(name(pkg + "/" + n)));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream()
                            .map(e -> e.getName())
                            .filter(n -> n.startsWith(pkg + "/") && n.endsWith(".class"))
                            .forEach(n -> names.add(name(n)));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {}

    private static String name(String path) {
        // Strips the .class suffix and turns slashes into dots, so a/b/C$1.class becomes a.b.C$1.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
