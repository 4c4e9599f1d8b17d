// Stand-in for the commercial HTML editor component's ViewUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import com.lorvoria.editlive.java2.editor.views.EParagraphRow;
import com.lorvoria.editlive.java2.editor.views.FloatManager;
import com.lorvoria.editlive.java2.editor.views.FloatableView;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Shape;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;

public class ViewUtils {
    public float calculateAlignment(View a0) {
        return 0;
    }

    public Rectangle convertToRectangle(Shape a0) {
        return null;
    }

    public int getClearAttribute(AttributeSet a0) {
        return 0;
    }

    public FloatManager getFloatManagerForContext(Object a0) {
        return null;
    }

    public int getJustificationForDirSetting(Element a0) {
        return 0;
    }

    public int getOffsetInParent(EParagraphRow a0) {
        return 0;
    }

    public int getParagraphCharWidth(Container a0) {
        return 0;
    }

    public boolean hasNoWrap(View a0) {
        return false;
    }

    public boolean isFloatedView(View a0) {
        return false;
    }

    public boolean isXPosInView(int a0, Rectangle a1, int a2, FloatableView a3, boolean a4) {
        return false;
    }

    public void notifySubsequentSiblingsOfChange(View a0, boolean a1) {
    }
}
