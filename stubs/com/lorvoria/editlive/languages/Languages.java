// Stand-in for the commercial HTML editor component's Languages (not in the tree): only the members its callers use.
package com.lorvoria.editlive.languages;

public class Languages {
    public static String getString(int a0) {
        return null;
    }

    public static String getString(int a0, Object a1) {
        return null;
    }
}
