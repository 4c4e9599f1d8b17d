// Stand-in for the commercial HTML editor component's ETag (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.parser;

import javax.swing.text.html.HTML;

public class ETag extends HTML.Tag {
    public static final ETag BLINK = new ETag();

    public static final ETag LABEL = new ETag();

    public static final ETag MARQUEE = new ETag();

    public static HTML.Tag getDeclaredETag(String a0) {
        return null;
    }

    public static HTML.Tag getETag(String a0, boolean a1, boolean a2) {
        return null;
    }

    public static boolean isEmptyTag(HTML.Tag a0) {
        return false;
    }
}
