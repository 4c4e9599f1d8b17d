// Stand-in for the commercial HTML editor component's DocumentModifier (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

public class DocumentModifier {
    private final Document doc;

    public DocumentModifier(Document doc) {
        this.doc = doc;
    }

    public void adjustCharacterAttributes(int a0, int a1, Object a2, Object a3) throws BadLocationException {
    }

    public void insertHtml(int a0, String a1, HTML.Tag a2, Element a3) {
    }

    public void insertHtml(int a0, String a1) throws BadLocationException {
    }

    public void insertString(int a0, AttributeSet a1, String a2) throws BadLocationException {
        doc.insertString(a0, a2, a1);
    }

    /** Removes the text from offset a0 up to offset a1. */
    public void remove(int a0, int a1) throws BadLocationException {
        doc.remove(a0, a1 - a0);
    }

    public void setElementAttributes(Element a0, Object a1, Object a2) {
    }
}
