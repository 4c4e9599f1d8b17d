// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ui.User32: the Windows user32 library (its functions cannot be called on this host; see Function).
package com.jniwrapper.win32.ui;

import com.jniwrapper.Library;

public class User32 {

    private static final Library INSTANCE = new Library("user32");

    public static Library getInstance() {
        return INSTANCE;
    }
}
