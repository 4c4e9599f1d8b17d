// Stand-in for the commercial HTML editor component's StringUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util;

public class StringUtils {
    public static boolean isSpace(char a0) {
        return false;
    }
}
