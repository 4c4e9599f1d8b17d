// Stand-in for the commercial HTML editor component's Filter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.filter;

public class Filter {
    public static String extractCharset(String a0, Object a1) {
        return null;
    }
}
