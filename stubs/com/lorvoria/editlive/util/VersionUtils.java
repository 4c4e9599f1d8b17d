// Stand-in for the commercial HTML editor component's VersionUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util;

public class VersionUtils {
    public static boolean IS_MAC;

    public static boolean IS_WINDOWS;

    public static boolean isJava4() {
        return false;
    }
}
