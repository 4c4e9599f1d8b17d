/*
 * One checklist row, made of a checkbox and a label. The label shows the row's text, or a
 * localized fallback when that text is null. The checked state lives only in the checkbox, and
 * colour changes are passed to both children so the row paints as one when it is used as a list
 * cell.
 */
package com.evnorex.personal.view.dialog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class CheckRow extends JPanel {
    private String text;
    private JLabel label;
    private JCheckBox checkBox;

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    @Override
    public String getName() {
        // Returns the row text, which may be null, instead of any component name set through
        // setName.
        return this.text;
    }

    public CheckRow(String text, boolean state) {
        this.text = text;
        this.checkBox = new JCheckBox();
        this.label = new JLabel((this.text != null) ? this.text : OptionsDialog.localizedText02);

        this.setChecked(state);

        this.setLayout(new BorderLayout());
        this.add(checkBox, XorStringDecoder.decode(""));
        this.add(label, XorStringDecoder.decode(""));
    }

    public void setChecked(boolean state) {
        checkBox.setSelected(state);
    }

    @Override
    public Rectangle getBounds() {
        // Reports the checkbox's bounds, relative to this row, so code that hit-tests with
        // getBounds tests only the checkbox area.
        return checkBox.getBounds();
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);

        // The null checks are needed because JPanel's constructor sets colours while installing
        // its look and feel, before these fields are assigned.
        if (checkBox != null)
            checkBox.setForeground(fg);

        if (label != null)
            label.setForeground(fg);
    }

    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);

        if (checkBox != null) {
            checkBox.setBackground(bg);
        }

        if (label != null) {
            label.setBackground(bg);
        }
    }
}
