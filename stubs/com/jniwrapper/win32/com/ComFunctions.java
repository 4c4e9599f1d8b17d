// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.ComFunctions: COM start-up, counted per thread; no COM runtime is behind it here.
package com.jniwrapper.win32.com;

public class ComFunctions {

    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

    public static void coInitialize() {
        DEPTH.get()[0]++;
    }

    public static void coUninitialize() {
        int[] d = DEPTH.get();
        if (d[0] > 0) {
            d[0]--;
        }
    }
}
