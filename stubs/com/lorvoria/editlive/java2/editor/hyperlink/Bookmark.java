// Stand-in for the commercial HTML editor component's Bookmark (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.hyperlink;

import javax.swing.text.Element;

public class Bookmark {
    public Bookmark(String a0, String a1, Object a2) {
    }

    public Element getElement() {
        return null;
    }

    public String getName() {
        return null;
    }
}
