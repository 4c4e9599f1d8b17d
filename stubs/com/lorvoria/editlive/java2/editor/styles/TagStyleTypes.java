// Stand-in for the commercial HTML editor component's TagStyleTypes (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.styles;

public class TagStyleTypes {
    public static boolean isHeading(Object a0) {
        return false;
    }
}
