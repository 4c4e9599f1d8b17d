// Stand-in for the JNI wrapper library's com.jniwrapper.win32.shell.ShellIcon: the Windows shell's icon of a file; this host has no shell icons.
package com.jniwrapper.win32.shell;

import java.awt.image.BufferedImage;
import java.io.File;

public class ShellIcon {

    private final File file;

    public ShellIcon(File file) {
        this(file, 0);
    }

    public ShellIcon(File file, int index) {
        this.file = file;
    }

    public BufferedImage toImage() {
        throw new UnsupportedOperationException("no Windows shell icon for " + file + " on this host");
    }
}
