// Stand-in for the commercial HTML editor component's EBlockView (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.util.guiutils.ViewUtils;
import javax.swing.SizeRequirements;
import javax.swing.text.Element;
import javax.swing.text.html.BlockView;

public class EBlockView extends BlockView {
    public EBlockView(Element a0, int a1, ThreadPool a2, ViewUtils a3) {
        super(a0, a1);
    }

    protected SizeRequirements calculateRequirements(int a0, SizeRequirements a1, FloatManager a2) {
        return null;
    }

    public int getReservedSpan() {
        return 0;
    }

    public void setFloatManager(FloatManager a0) {
    }
}
