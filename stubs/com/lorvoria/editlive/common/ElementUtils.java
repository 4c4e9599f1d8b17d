// Stand-in for the commercial HTML editor component's ElementUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

public class ElementUtils {
    public static Element getAncestorTable(Element a0) {
        return null;
    }

    public static Element getAncestorWithTag(HTML.Tag a0, Element a1) {
        return null;
    }

    public static Element getBodyElement(LorvoriaHTMLDocument a0) {
        return null;
    }

    public static int getIndexInParent(Element a0) {
        return 0;
    }

    public static HTML.Tag getTag(Element a0) {
        return null;
    }

    public static boolean isATableCell(Element a0) {
        return false;
    }

    public static boolean isImpliedP(Element a0) {
        return false;
    }

    public static boolean isRTL(Element a0) {
        return false;
    }

    public static boolean isScriptTag(Element a0) {
        return false;
    }

    public static boolean isUnknownCustomTag(Element a0) {
        return false;
    }
}
