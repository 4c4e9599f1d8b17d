// Stand-in for the commercial HTML editor component's FloatManager (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.util.guiutils.ViewUtils;
import javax.swing.text.View;

public class FloatManager {
    public FloatManager(ViewUtils a0) {
    }

    public int getAvailableSpanOfView(View a0) {
        return 0;
    }

    public float getLeftAlignedFloatingViewYPosition(int a0, int a1) {
        return 0;
    }

    public int getLeftFloatHeight(View a0) {
        return 0;
    }

    public int getLeftInsetOfView(View a0) {
        return 0;
    }

    public float getRightAlignedFloatingViewYPosition(int a0, int a1) {
        return 0;
    }

    public int getRightFloatHeight(View a0) {
        return 0;
    }
}
