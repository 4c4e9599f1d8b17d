/*
 * A Swing panel of labels, three check boxes and radio buttons, all placed in one left-aligned
 * GridBagLayout column. Other code reads the user's choices through the is...Selected getters. The
 * enable check box controls the radio buttons: ticking it enables them and selects the first one,
 * and clearing it calls setSelected(false) on each one and disables them. Because the radios are
 * also disabled when the panel is built, no radio choice can be made until that box is ticked.
 */
package com.evnorex.archive.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import unnamed.XorStringDecoder;

public final class ArchiveOptionsPanel extends BasePanel {
    private JLabel titleLabel = new JLabel(XorStringDecoder.decode(""));
    private JLabel subtitleLabel = new JLabel(
            XorStringDecoder.decode(""));
    private JCheckBox firstCheckBox = new JCheckBox(XorStringDecoder.decode(""));
    private JCheckBox enableCheckBox = new JCheckBox(
            XorStringDecoder.decode(""));
    private JCheckBox lastCheckBox = new JCheckBox(
            XorStringDecoder.decode(""));
    private ButtonGroup optionGroup;
    private JRadioButton firstRadio = new JRadioButton(XorStringDecoder.decode(
            ""));
    private JRadioButton secondRadio = new JRadioButton(
            XorStringDecoder.decode(""));
    private JRadioButton thirdRadio = new JRadioButton(
            XorStringDecoder.decode(""));

    public boolean isThirdOptionSelected() {
        return thirdRadio.isSelected();
    }

    public ArchiveOptionsPanel() {
        enableCheckBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent ae) {
                // 1 is the value of ItemEvent.SELECTED, so this branch runs when the box becomes
                // ticked. Every other state change falls through to the else branch.
                if (ae.getStateChange() == 1) {
                    firstRadio.setEnabled(true);
                    secondRadio.setEnabled(true);
                    thirdRadio.setEnabled(true);
                    // Selecting the first radio gives the group a default choice as soon as it
                    // becomes usable.
                    firstRadio.setSelected(true);
                }
                else {
                    firstRadio.setSelected(false);
                    secondRadio.setSelected(false);
                    thirdRadio.setSelected(false);
                    firstRadio.setEnabled(false);
                    secondRadio.setEnabled(false);
                    thirdRadio.setEnabled(false);
                }
            }
        });
        // set transparency
        firstCheckBox.setOpaque(false);
        enableCheckBox.setOpaque(false);
        lastCheckBox.setOpaque(false);
        firstRadio.setOpaque(false);
        secondRadio.setOpaque(false);
        thirdRadio.setOpaque(false);
        // setup layout
        GridBagConstraints cons = new GridBagConstraints();
        setLayout(new GridBagLayout());

        // setup GridBagConstraints objects
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 0.0;
        cons.weighty = 0.0;
        cons.anchor = GridBagConstraints.WEST;
        cons.fill = GridBagConstraints.NONE;
        cons.insets = new Insets(0, 0, 0, 0);
        cons.ipadx = 0;
        cons.ipady = 0;

        // set fonts
        titleLabel.setFont(new Font(XorStringDecoder.decode(""), 1, 14));
        subtitleLabel.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        firstCheckBox.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        enableCheckBox.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        lastCheckBox.setFont(new Font(XorStringDecoder.decode(""), 0, 12));
        firstRadio.setFont(new Font(XorStringDecoder.decode(""), 0, 11));
        secondRadio.setFont(new Font(XorStringDecoder.decode(""), 0, 11));
        thirdRadio.setFont(new Font(XorStringDecoder.decode(""), 0, 11));

        // GridBagConstraints.clone also copies insets, so the inset changes below touch only their
        // own row.
        GridBagConstraints gb2 = (GridBagConstraints) cons.clone();
        gb2.gridy = 2;
        GridBagConstraints gb3 = (GridBagConstraints) cons.clone();
        gb3.gridy = 3;
        GridBagConstraints gb4 = (GridBagConstraints) cons.clone();
        gb4.gridy = 4;
        GridBagConstraints gb5 = (GridBagConstraints) cons.clone();
        gb5.gridy = 5;
        GridBagConstraints gb6 = (GridBagConstraints) cons.clone();
        gb6.gridy = 6;
        GridBagConstraints gb7 = (GridBagConstraints) cons.clone();
        gb7.gridy = 7;
        GridBagConstraints gb8 = (GridBagConstraints) cons.clone();
        gb8.gridy = 8;

        // This runs after the clones are taken, so only the title row gets the 40-pixel top gap.
        cons.insets.top = 40;
        // Check boxes are indented by 20 and radios by 36, which shows the radios as nested under
        // the enable box. The 5-pixel top inset separates the first check box from the subtitle.
        gb3.insets.left = 20;
        gb3.insets.top = 5;
        gb4.insets.left = 20;
        gb5.insets.left = 36;
        gb6.insets.left = 36;
        gb7.insets.left = 36;
        gb8.insets.left = 20;

        // add components
        add(titleLabel, cons);
        add(subtitleLabel, gb2);
        add(firstCheckBox, gb3);
        add(enableCheckBox, gb4);
        // The enable box starts unticked, and its listener fires only on a change, so the matching
        // disabled state must be set here.
        firstRadio.setEnabled(false);
        secondRadio.setEnabled(false);
        thirdRadio.setEnabled(false);
        add(firstRadio, gb5);
        add(thirdRadio, gb7);
        add(lastCheckBox, gb8);

        // group related components
        optionGroup = new ButtonGroup();
        optionGroup.add(firstRadio);
        optionGroup.add(thirdRadio);
    }

    public boolean isLastCheckSelected() {
        return lastCheckBox.isSelected();
    }

    public boolean isFirstCheckSelected() {
        return firstCheckBox.isSelected();
    }

    public boolean isEnableBoxSelected() {
        return enableCheckBox.isSelected();
    }

    public boolean isFirstRadioSelected() {
        return firstRadio.isSelected();
    }

    public boolean isSecondRadioSelected() {
        return secondRadio.isSelected();
    }
}
