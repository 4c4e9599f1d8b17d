// Stand-in for the commercial HTML editor component's LorvoriaStyleSheet (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.StyleSheet;

public class LorvoriaStyleSheet extends StyleSheet {
    public AttributeSet getStyleAttributesFor(Element a0) {
        return null;
    }

    public void writeStyles(StringBuffer a0, String a1, boolean a2, boolean a3, boolean a4, String a5, boolean a6) {
    }
}
