/*
 * Shows a bold state label and a value label holding the ColorEntry's name, placed under
 * BorderLayout constraints. The state is kept only as the state label's text. setState writes one
 * of three texts, and getState maps that text back to a constant. The state label has a fixed
 * size: the widest of three bold sample texts, raised to a check box's preferred size. getBounds
 * reports that label's bounds rather than the panel's.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class StatePanel extends JPanel {

    private ColorEntry value;


    private static final String TEXT_LABEL_A;

    private static final String TEXT_LABEL_B;

    private static final String TEXT_LABEL_C;
    protected static final int STATE_NONE = 0;

    protected static final int STATE_MIXED = 2;

    protected static final int STATE_SELECTED = 1;
    private JLabel titleLabel;
    private JLabel valueLabel;
    static {
        TEXT_LABEL_A = XorStringDecoder.decode("");
        TEXT_LABEL_B = XorStringDecoder.decode("");
        TEXT_LABEL_C = XorStringDecoder.decode("");
    }


    public StatePanel(ColorEntry value, int state) {

        this.value = value;

        titleLabel = new JLabel(XorStringDecoder.decode(""));
        // A null value shows OptionsDialog.localizedText03 in place of a name.
        valueLabel = new JLabel((this.value != null)
                ? this.value.getName() : OptionsDialog.localizedText03);

        setState(state);

        Font font = titleLabel.getFont();
        font = new Font(font.getName(), Font.BOLD, font.getSize());

        JLabel sampleA = new JLabel(XorStringDecoder.decode(""));
        JLabel sampleB = new JLabel(XorStringDecoder.decode(""));
        JLabel sampleC = new JLabel(XorStringDecoder.decode(""));
        sampleA.setFont(font);
        sampleB.setFont(font);
        sampleC.setFont(font);

        // The sizes are measured after the bold font is set, so they match how the state label
        // renders.
        Dimension sizeA = sampleA.getPreferredSize();
        Dimension sizeB = sampleB.getPreferredSize();
        Dimension sizeC = sampleC.getPreferredSize();

        // The state label is sized to its widest text, but never smaller than a check box.
        Dimension theWidest = sizeA;
        if (sizeB.width > theWidest.width) {
            theWidest = sizeB;
        }

        if (sizeC.width > theWidest.width) {
            theWidest = sizeC;
        }

        Dimension checkboxDimension = new JCheckBox().getPreferredSize();
        // Width and height are raised independently, so the result can combine a sample's width
        // with the check box's height.
        if (theWidest.width < checkboxDimension.width) {
            theWidest.width = checkboxDimension.width;
        }
        if (theWidest.height < checkboxDimension.height) {
            theWidest.height = checkboxDimension.height;
        }

        // Equal minimum, maximum and preferred sizes keep the layout from stretching or shrinking
        // the label.
        titleLabel.setMaximumSize(theWidest);
        titleLabel.setMinimumSize(theWidest);
        titleLabel.setPreferredSize(theWidest);
        titleLabel.setFont(font);


        setLayout(new BorderLayout());
        add(titleLabel, XorStringDecoder.decode(""));
        add(valueLabel, XorStringDecoder.decode(""));
    }

    public ColorEntry getValue() {
        return value;
    }

    /**
     * These bounds are the state label's, relative to this panel, not the panel's own bounds in
     * its parent.
     */
    @Override
    public java.awt.Rectangle getBounds() {
        return titleLabel.getBounds();
    }

    /**
     * Values other than the three constants leave the current text unchanged.
     */
    public void setState(int state) {

        if (state == STATE_NONE) {
            titleLabel.setText(XorStringDecoder.decode(""));
        } else if (state == STATE_SELECTED) {
            titleLabel.setText(XorStringDecoder.decode(""));
        } else if (state == STATE_MIXED) {
            titleLabel.setText(XorStringDecoder.decode(""));
        }
    }

    /**
     * The selected text is tested before the mixed one. Any other text yields STATE_NONE.
     */
    public int getState() {
        if (titleLabel.getText().equals(XorStringDecoder.decode(""))) {
            return STATE_SELECTED;
        }

        if (titleLabel.getText().equals(XorStringDecoder.decode(""))) {
            return STATE_MIXED;
        }

        return STATE_NONE;
    }

    @Override
    public void setBackground(Color color) {
        super.setBackground(color);

        // The labels are still null while the JPanel constructor runs, and look-and-feel setup
        // there can call this override.
        if (titleLabel != null) {
            titleLabel.setBackground(color);
        }

        if (valueLabel != null) {
            valueLabel.setBackground(color);
        }
    }

    @Override
    public void setForeground(Color color) {
        super.setForeground(color);

        // Same guard as in setBackground.
        if (titleLabel != null) {
            titleLabel.setForeground(color);
        }

        if (valueLabel != null) {
            valueLabel.setForeground(color);
        }
    }
}
