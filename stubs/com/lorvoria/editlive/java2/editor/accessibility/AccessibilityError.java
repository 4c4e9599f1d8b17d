// Stand-in for the commercial HTML editor component's AccessibilityError (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.accessibility;

public class AccessibilityError {
    public AccessibilityError(int a0, int a1, int a2, int a3, int a4, Object a5, Object a6, String a7, Object a8, Object a9) {
    }

    public AccessibilityError(int a0, char a1, Object a2, Object a3, Object a4, Object a5) {
    }
}
