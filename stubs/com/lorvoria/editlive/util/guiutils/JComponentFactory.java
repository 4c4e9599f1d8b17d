// Stand-in for the commercial HTML editor component's JComponentFactory (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class JComponentFactory {
    public JComponentFactory() {
    }

    public static JComponent createButtonPanel(JButton a0, JButton a1) {
        return null;
    }

    public static JComboBox createComboBox(String a0, JLabel a1) {
        return null;
    }

    public static JTextField createTextField(Object a0) {
        return null;
    }

    public static JTextField createTextField() {
        return null;
    }

    public static JTextField createTextField(String a0, JLabel a1) {
        return null;
    }
}
