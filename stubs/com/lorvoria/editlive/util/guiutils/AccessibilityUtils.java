// Stand-in for the commercial HTML editor component's AccessibilityUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import javax.swing.JTextField;

public class AccessibilityUtils {
    public static void setAccessibleName(JTextField a0, Object a1) {
    }
}
