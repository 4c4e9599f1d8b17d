// Stand-in for the JNI wrapper library's com.jniwrapper.win32.shell.ShellFolder: a Windows special folder (CSIDL); this host has none.
package com.jniwrapper.win32.shell;

public class ShellFolder {

    public static final ShellFolder STARTUP = new ShellFolder(7);

    private final int csidl;

    private ShellFolder(int csidl) {
        this.csidl = csidl;
    }

    public String getAbsolutePath() {
        throw new UnsupportedOperationException("Windows special folder " + csidl + " does not exist on this host");
    }
}
