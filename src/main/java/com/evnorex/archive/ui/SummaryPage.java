/*
 * Lays out a bold title and six plain labels in one west-anchored GridBagLayout column, rows 0 to
 * 6. Only one label changes after construction: setSummary replaces the text of the row-2 label
 * with the string it is given. The other labels keep the decoded text they were built with.
 */
package com.evnorex.archive.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import unnamed.XorStringDecoder;

public final class SummaryPage extends BasePanel {

	private JLabel titleLabel = new JLabel(
			XorStringDecoder.decode("")); //$NON-NLS-1$

	private JLabel summaryLabel;

	private JLabel dateLabel;

	private JLabel nameLabel;

	private JLabel pathLabel;

	private JLabel typeLabel;

	private JLabel sizeLabel;

	/**
	 * Only summaryLabel changes, and it must already exist, so the call has to come after
	 * construction. WizardPanel makes this call with the destination path just before it shows
	 * this page.
	 */
	public void setSummary(String fileName) {

		summaryLabel.setText(fileName);
	}

	public SummaryPage() {

		super();

		// The labels are created in a different order from their rows. The add calls at the end
		// decide each label's row, so nameLabel is row 1 and summaryLabel is row 2.
		nameLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		summaryLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		pathLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		dateLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		typeLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		sizeLabel = new JLabel(
				XorStringDecoder.decode("")); //$NON-NLS-1$

		final GridBagConstraints gbc = new GridBagConstraints();

		setLayout(new GridBagLayout());

		// / Top text

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		titleLabel.setFont(new Font(XorStringDecoder.decode(""), Font.BOLD,
				14));

		nameLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));
		summaryLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));
		pathLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));
		dateLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));
		typeLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));
		sizeLabel.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 12));

		final GridBagConstraints gbc2 = (GridBagConstraints) gbc.clone();
		gbc2.gridy = 1;

		final GridBagConstraints gbc3 = (GridBagConstraints) gbc.clone();

		gbc3.gridy = 2;

		final GridBagConstraints gbc4 = (GridBagConstraints) gbc.clone();

		gbc4.gridy = 3;

		final GridBagConstraints gbc5 = (GridBagConstraints) gbc.clone();

		gbc5.gridy = 4;

		final GridBagConstraints gbc6 = (GridBagConstraints) gbc.clone();

		gbc6.gridy = 5;

		final GridBagConstraints gbc7 = (GridBagConstraints) gbc.clone();

		gbc7.gridy = 6;

		// Spacing set after cloning affects one label each: 10 pixels under the title, 20 under
		// summaryLabel, and left indents of 10, 10 and 20 for the date, type and size labels.
		gbc.insets.bottom = 10;

		gbc3.insets.bottom = 20;

		gbc5.insets.left = 10;
		gbc6.insets.left = 10;
		gbc7.insets.left = 20;

		add(titleLabel, gbc);

		add(nameLabel, gbc2);
		add(summaryLabel, gbc3);
		add(pathLabel, gbc4);
		add(dateLabel, gbc5);
		add(typeLabel, gbc6);
		add(sizeLabel, gbc7);
	}
}
