// Stand-in for the commercial HTML editor component's ObjectTagUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.object;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.util.Collections;
import java.util.Map;
import javax.swing.text.Element;

public class ObjectTagUtils {
    public static Map getObjectProperties(Object a0, Element a1, String a2) {
        return Collections.EMPTY_MAP;
    }

    public static boolean isObject(HTMLPane a0) {
        return false;
    }
}
