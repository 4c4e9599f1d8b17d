// Stand-in for the commercial HTML editor component's MathMLUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.mathml;

import com.lorvoria.editlive.common.EditorCommandHandler;

public class MathMLUtils {
    public static boolean mathMLAvailable(EditorCommandHandler a0) {
        return false;
    }
}
