// Stand-in for the commercial HTML editor component's BorderPainter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views.border;

import com.lorvoria.editlive.util.guiutils.ViewUtils;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.text.Element;

public class BorderPainter {
    public BorderPainter(Element a0, Object a1, ViewUtils a2) {
    }

    public int getExtraTopMargin() {
        return 0;
    }

    public Insets getInsets() {
        return null;
    }

    public void paint(Graphics a0, Object a1) {
    }

    public void setExtraTopMargin(int a0) {
    }

    public void update() {
    }
}
