// Stand-in for the JNI wrapper library's com.jniwrapper.DefaultLibraryLoader: the search path for native libraries.
package com.jniwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultLibraryLoader {

    private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();

    private final List<File> paths = new ArrayList<File>();

    public static DefaultLibraryLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void addPath(String path) {
        paths.add(new File(path));
    }

    public synchronized void prependPath(File path) {
        paths.add(0, path);
    }
}
