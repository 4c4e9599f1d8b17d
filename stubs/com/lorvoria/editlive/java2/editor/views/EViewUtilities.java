// Stand-in for the commercial HTML editor component's EViewUtilities (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import java.awt.Shape;
import javax.swing.text.Position;
import javax.swing.text.View;

public class EViewUtilities {
    public static int getNextVisualPositionFrom(View a0, int a1, Position.Bias a2, Shape a3, int a4, Position.Bias[] a5) {
        return 0;
    }
}
