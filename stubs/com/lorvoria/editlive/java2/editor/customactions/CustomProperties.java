// Stand-in for the commercial HTML editor component's CustomProperties (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.customactions;

import com.lorvoria.editlive.java2.editor.DocumentModifier;
import java.util.Map;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

public class CustomProperties {
    public static void applyCustomSettings(DocumentModifier a0, Object a1) {
    }

    public static Map getCustomProperties(Object a0, HTML.Tag a1) {
        return null;
    }

    public static Map getCustomProperties(Element a0, String a1, Object a2) {
        return null;
    }

    public static String getCustomPropertiesAsString(Map a0) {
        return null;
    }
}
