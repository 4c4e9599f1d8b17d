// Stand-in for the commercial HTML editor component's HyperLinkUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.hyperlink;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.util.Collections;
import java.util.List;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

public class HyperLinkUtils {
    public static SimpleAttributeSet ensureNameAndID(SimpleAttributeSet a0) {
        return null;
    }

    public static List getHyperLinkElements(HTMLPane a0) {
        return Collections.EMPTY_LIST;
    }

    public static boolean isBookmark(AttributeSet a0) {
        return false;
    }

    public static void selectHyperlinkAtCursor(HTMLPane a0) {
    }
}
