// Stand-in for the JNI wrapper library's com.jniwrapper.win32.system.Kernel32: Windows system calls, which this host cannot answer.
package com.jniwrapper.win32.system;

public class Kernel32 {

    public static String getWindowsDirectory() {
        throw new UnsupportedOperationException("this host has no Windows directory");
    }
}
