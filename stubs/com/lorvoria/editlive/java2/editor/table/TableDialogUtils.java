// Stand-in for the commercial HTML editor component's TableDialogUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.table;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TableDialogUtils {
    public static void initBackgroundImagePanel(Object a0, JPanel a1, JCheckBox a2, JTextField a3, Object a4) {
    }
}
