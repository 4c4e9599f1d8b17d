// Stand-in for the commercial HTML editor component's LorvoriaEditorKit (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class LorvoriaEditorKit extends HTMLEditorKit {
    public Document createDefaultDocument() {
        StyleSheet styles = new StyleSheet();
        styles.addStyleSheet(getStyleSheet());
        LorvoriaHTMLDocument doc = new LorvoriaHTMLDocument(styles);
        doc.setParser(getParser());
        return doc;
    }

    public void updateInputAttributes(HTMLPane a0) {
    }
}
