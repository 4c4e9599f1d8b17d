// Stand-in for the commercial HTML editor component's EventUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

public class EventUtils {
    public static String getBody(EditorCommandHandler a0, boolean a1, boolean a2) {
        return null;
    }

    public static String getBookmarkList(HTMLPane a0) {
        return null;
    }

    public static int getCharacterCount(LorvoriaHTMLDocument a0, Object a1, boolean a2) {
        return 0;
    }

    public static String getCurrentURL(EditorCommandHandler a0) {
        return null;
    }

    public static String getDocument(EditorCommandHandler a0, boolean a1, boolean a2) {
        return null;
    }

    public static String getHyperlinkAtCursor(EditorCommandHandler a0) {
        return null;
    }

    public static String getSelectedText(EditorCommandHandler a0) {
        return null;
    }

    public static String getStyles(EditorCommandHandler a0) {
        return null;
    }

    public static String getWordAtCursor(EditorCommandHandler a0) {
        return null;
    }

    public static int getWordCount(LorvoriaHTMLDocument a0, Object a1) {
        return 0;
    }

    public static boolean isDirty(EditorCommandHandler a0) {
        return false;
    }
}
