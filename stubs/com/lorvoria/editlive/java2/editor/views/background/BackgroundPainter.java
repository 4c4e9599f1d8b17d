// Stand-in for the commercial HTML editor component's BackgroundPainter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views.background;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.util.guiutils.ViewUtils;
import java.awt.Graphics;

public class BackgroundPainter {
    public BackgroundPainter(Object a0, ThreadPool a1, ViewUtils a2) {
    }

    public void paint(Graphics a0, Object a1) {
    }

    public void setExtraTopMargin(int a0) {
    }

    public void update() {
    }
}
