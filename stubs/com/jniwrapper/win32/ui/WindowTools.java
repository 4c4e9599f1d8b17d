// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.WindowTools: the native handle of a Java window; there are no Windows handles on this host.
package com.jniwrapper.win32.ui;

import java.awt.Window;

public class WindowTools {

    public static long getWindowHandle(Window window) {
        throw new UnsupportedOperationException("no Windows window handles on this host");
    }
}
