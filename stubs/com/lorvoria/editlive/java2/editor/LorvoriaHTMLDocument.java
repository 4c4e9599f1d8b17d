// Stand-in for the commercial HTML editor component's LorvoriaHTMLDocument (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class LorvoriaHTMLDocument extends HTMLDocument {
    public LorvoriaHTMLDocument(StyleSheet styles) {
        super(styles);
    }

    public boolean hasBaseTag() {
        return false;
    }

    public boolean isContentEditable(Object a0, Object a1) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isLeftToRight(int a0, int a1) {
        return false;
    }
}
