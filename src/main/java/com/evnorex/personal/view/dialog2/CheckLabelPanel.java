/*
 * Pairs a check box with a label that names an Item, so a selection state and its item travel
 * together in one panel. Callers read back the item and the check box's state, and colours set on
 * the panel are passed on to both children.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.graph.Item;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class CheckLabelPanel extends JPanel {
    private JCheckBox checkBox;
    private Item item;
    private JLabel label;

    /**
     * Swing can call this from JPanel's own constructor while installing look-and-feel colours,
     * before the fields are assigned, so both children may still be null here; setForeground below
     * guards the same way.
     */
    @Override // javax.swing.JComponent, java.awt.Component
    public void setBackground(Color c) {
        super.setBackground(c);
        if (this.checkBox != null) {
            this.checkBox.setBackground(c);
        }
        if (this.label != null) {
            this.label.setBackground(c);
        }
    }

    public Item getItem() {
        return this.item;
    }

    public boolean isSelected() {
        return this.checkBox.isSelected();
    }

    public CheckLabelPanel(Item owner, boolean b) {
        this.item = owner;
        this.checkBox = new JCheckBox();
        // A null item shows OptionsDialog.localizedText01 as the label text.
        this.label = new JLabel(this.item != null ? this.item.getName() : OptionsDialog.localizedText01);
        setSelected(b);
        setLayout(new BorderLayout());
        add(this.checkBox, XorStringDecoder.decode(""));
        add(this.label, XorStringDecoder.decode(""));
    }

    /**
     * Reports the check box's rectangle rather than the panel's own.
     */
    @Override // java.awt.Component
    public Rectangle getBounds() {
        return this.checkBox.getBounds();
    }

    public void setSelected(boolean b) {
        this.checkBox.setSelected(b);
    }

    @Override // javax.swing.JComponent, java.awt.Component
    public void setForeground(Color c) {
        super.setForeground(c);
        if (this.checkBox != null) {
            this.checkBox.setForeground(c);
        }
        if (this.label != null) {
            this.label.setForeground(c);
        }
    }
}
