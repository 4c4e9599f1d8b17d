// Stand-in for the commercial HTML editor component's EditorUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

public class EditorUtils {
    public static String correctCapitalization(String a0, boolean a1, boolean a2) {
        return null;
    }
}
