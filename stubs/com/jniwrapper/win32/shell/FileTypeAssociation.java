// Stand-in for the JNI wrapper library's com.jniwrapper.win32.shell.FileTypeAssociation: a file extension's program in the Windows registry, which this host lacks.
package com.jniwrapper.win32.shell;

import java.io.File;

public class FileTypeAssociation {

    private final String extension;

    public FileTypeAssociation(String extension) {
        this.extension = extension;
    }

    public void createAssociation(File program, String description) {
        throw new UnsupportedOperationException("cannot associate " + extension + ": this host has no Windows shell");
    }
}
