/*
 * Shows a bold title, a question and three radio buttons in one west-anchored GridBagLayout
 * column. The buttons share one ButtonGroup, so at most one can be selected, and the first starts
 * selected. Callers read the choice through three boolean getters, each of which reports one
 * button.
 */
package com.evnorex.archive.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import unnamed.XorStringDecoder;

public final class OptionsPage extends BasePanel {

	private JLabel titleLabel = new JLabel(
			XorStringDecoder.decode("")); //$NON-NLS-1$

	private JLabel question;

	private JRadioButton def;

	private JRadioButton apple;

	private JRadioButton windows;

	private ButtonGroup group;

	public boolean isSecondSelected() {
		return apple.isSelected();
	}

	public boolean isFirstSelected() {
		return def.isSelected();
	}

	public OptionsPage() {

		super();

		question = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		def = new JRadioButton(XorStringDecoder.decode("")); //$NON-NLS-1$

		apple = new JRadioButton(XorStringDecoder.decode("")); //$NON-NLS-1$

		windows = new JRadioButton(XorStringDecoder.decode("")); //$NON-NLS-1$

		group = new ButtonGroup();

		// The buttons are made non-opaque so the panel behind them shows through instead of each
		// button filling its own rectangle.
		windows.setOpaque(false);
		def.setOpaque(false);
		apple.setOpaque(false);

		final GridBagConstraints gbc = new GridBagConstraints();

		setLayout(new GridBagLayout());

		// / Top text

		gbc.gridx = 0;
		// The title sits in row 1, not row 0, and the rows run 1 to 5 with the buttons in rows 3
		// to 5. GridBagLayout gives an empty row no height, so the unused row 0 adds no space.
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		titleLabel.setFont(new Font(XorStringDecoder.decode(""),
				Font.BOLD, 14));

		// / Middle Text

		question.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));

		// / Bottom Text

		def.setFont(new Font(XorStringDecoder.decode(""),
				Font.PLAIN, 12));

		apple.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));

		windows.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));

		final GridBagConstraints gbc2 = (GridBagConstraints) gbc.clone();
		gbc2.gridy = 2;

		final GridBagConstraints gbc3 = (GridBagConstraints) gbc.clone();

		gbc3.gridy = 3;

		final GridBagConstraints gbc4 = (GridBagConstraints) gbc.clone();

		gbc4.gridy = 4;

		final GridBagConstraints gbc5 = (GridBagConstraints) gbc.clone();

		gbc5.gridy = 5;

		// Each cloned constraint has its own insets, so indenting the three buttons by 20 pixels
		// leaves the title and question flush left. Only the first button gets 5 extra pixels
		// above it, to separate it from the question.
		gbc3.insets.left = 20;
		gbc3.insets.top = 5;
		gbc4.insets.left = 20;
		gbc5.insets.left = 20;

		add(titleLabel, gbc);
		add(question, gbc2);
		add(def, gbc3);
		add(apple, gbc4);
		add(windows, gbc5);

		group.add(def);
		group.add(apple);
		group.add(windows);

		// Because the first button is preselected inside the group, exactly one of the three
		// getters returns true on a fresh page, and isFirstSelected is that one.
		def.setSelected(true);
	}

	public boolean isThirdOptionSelected() {

		return windows.isSelected();
	}
}
