// Stand-in for the commercial HTML editor component's MathMLEditor (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.mathml;

import com.lorvoria.editlive.java2.editor.HTMLPane;

public class MathMLEditor {
    public static boolean isMathML(HTMLPane a0) {
        return false;
    }
}
