/*
 * Builds a fixed page of three labels stacked in one west-anchored GridBagLayout column: a bold
 * heading, a plain body and a plain footer. Their texts and font names come from decoded strings,
 * and the class has no method to change them after construction.
 */
package com.evnorex.archive.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import unnamed.XorStringDecoder;

public final class HeadingPage extends BasePanel {

	private int mode = 0;

	private JLabel heading = new JLabel(XorStringDecoder.decode("")); //$NON-NLS-1$

	private JLabel body = new JLabel(
			XorStringDecoder.decode("")); //$NON-NLS-1$

	private int level = 0;

	private JLabel footer = new JLabel(
			XorStringDecoder.decode("")); //$NON-NLS-1$

	public HeadingPage() {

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
		heading.setFont(new Font(XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.BOLD, 11));

		// / Middle Text

		body.setFont(new Font(
				XorStringDecoder.decode(""), Font.PLAIN, 13)); //$NON-NLS-1$

		// / Bottom Text

		footer.setFont(new Font(
				XorStringDecoder.decode(""), //$NON-NLS-1$
				Font.PLAIN, 13));

		// GridBagConstraints.clone copies the insets too, so the inset changes below affect one
		// label each: the heading gets a 152-pixel top and 186-pixel left offset, the body 20
		// pixels above it, and the footer 20 pixels below it.
		final GridBagConstraints gbc2 = (GridBagConstraints) gbc.clone();
		gbc2.gridy = 1;

		final GridBagConstraints gbc3 = (GridBagConstraints) gbc.clone();
		gbc3.gridy = 2;

		gbc.insets.top = 152;
		gbc.insets.left = 186;
		gbc2.insets.top = 20;
		gbc3.insets.bottom = 20;

		add(heading, gbc);
		add(body, gbc2);
		add(footer, gbc3);
	}
}
