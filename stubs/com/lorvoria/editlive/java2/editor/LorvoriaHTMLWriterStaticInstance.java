// Stand-in for the commercial HTML editor component's LorvoriaHTMLWriterStaticInstance (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import javax.swing.text.AttributeSet;

public class LorvoriaHTMLWriterStaticInstance {
    public String buildStyleString(AttributeSet a0, Object a1, boolean a2) {
        return null;
    }
}
