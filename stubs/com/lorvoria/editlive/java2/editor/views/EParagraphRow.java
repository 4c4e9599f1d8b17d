// Stand-in for the commercial HTML editor component's EParagraphRow (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.util.guiutils.ViewUtils;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.View;

public class EParagraphRow extends BoxView {
    public EParagraphRow(Element a0, ViewUtils a1) {
        super(a0, View.X_AXIS);
    }

    public short getLeftInset() {
        return 0;
    }

    public short getRightInset() {
        return 0;
    }

    public void setBRRow(boolean a0) {
    }

    public void setLastRow(boolean a0) {
    }
}
