// Stand-in for the commercial HTML editor component's ELengthValue (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.css;

public class ELengthValue {
    public float getValue() {
        return 0;
    }

    public boolean isPercentage() {
        return false;
    }

    public static ELengthValue parseCSSValue(Object a0) {
        return null;
    }
}
