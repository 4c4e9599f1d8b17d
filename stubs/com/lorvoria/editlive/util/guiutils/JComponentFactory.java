// Stand-in for the commercial HTML editor component's JComponentFactory (not in the tree): plain Swing fields, combo boxes and button rows, tied to their labels.
package com.lorvoria.editlive.util.guiutils;

import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JComponentFactory {
    public static JComponent createButtonPanel(JButton a0, JButton a1) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(a0);
        panel.add(a1);
        return panel;
    }

    public static JComboBox createComboBox(String a0, JLabel a1) {
        JComboBox box = new JComboBox();
        box.setName(a0);
        if (a1 != null) {
            a1.setLabelFor(box);
        }
        return box;
    }

    /** @param a0 the field's label, or its width in columns */
    public static JTextField createTextField(Object a0) {
        if (a0 instanceof Integer) {
            return new JTextField((Integer) a0);
        }
        return createTextField(null, a0 instanceof JLabel ? (JLabel) a0 : null);
    }

    public static JTextField createTextField() {
        return new JTextField();
    }

    public static JTextField createTextField(String a0, JLabel a1) {
        JTextField field = new JTextField(a0);
        if (a1 != null) {
            a1.setLabelFor(field);
        }
        return field;
    }
}
