// Stand-in for the JNI wrapper library's com.jniwrapper.DefaultLibraryLoader: the search path for native libraries; this host has none to load (see Library).
package com.jniwrapper;

import java.io.File;

public class DefaultLibraryLoader {

    private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();

    public static DefaultLibraryLoader getInstance() {
        return INSTANCE;
    }

    public void addPath(String path) {
    }

    public void prependPath(File path) {
    }
}
