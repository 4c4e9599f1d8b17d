// Stand-in for the JNI wrapper library's com.jniwrapper.win32.shell.ShellLink: a Windows shortcut (.lnk), made and read by the Windows shell, which this host lacks.
package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import java.io.File;

public class ShellLink {

    public ShellLink(File link) {
        throw noShell();
    }

    public static String resolveLink(File link) {
        throw noShell();
    }

    public static void createLink(File target, File link, String description) {
        throw noShell();
    }

    public void setIconPath(File icon, int index) {
    }

    private static ComException noShell() {
        return new ComException(IUnknownImpl.CLASS_NOT_REGISTERED, "the Windows shell link class is not registered on this host");
    }
}
