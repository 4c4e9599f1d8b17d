// Stand-in for the commercial HTML editor component's BasicFormattingUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import javax.swing.text.MutableAttributeSet;

public class BasicFormattingUtils {
    public void applyCssValue(MutableAttributeSet a0, String a1) {
    }

    public boolean isFormatted(HTMLPane a0) {
        return false;
    }

    public boolean isStyleFormatted(HTMLPane a0) {
        return false;
    }

    public void invalidateState() {
    }
}
