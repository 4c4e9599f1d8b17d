// Stand-in for the commercial HTML editor component's HTMLPane (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.java2.editor.caret.ECaret;
import javax.swing.JTextPane;

public class HTMLPane extends JTextPane {
    public HTMLPane() {
        setEditorKit(new LorvoriaEditorKit());
    }

    public DocumentModifier getDocumentModifier() {
        return new DocumentModifier(getDocument());
    }

    public ECaret getECaret() {
        return null;
    }

    public LorvoriaHTMLDocument getLorvoriaDocument() {
        return (LorvoriaHTMLDocument) getDocument();
    }

    public void setValidateListener(Object a0) {
    }
}
