// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.ComFunctions: COM start-up; no COM runtime is behind it here, so there is nothing to start.
package com.jniwrapper.win32.com;

public class ComFunctions {

    public static void coInitialize() {
    }

    public static void coUninitialize() {
    }
}
