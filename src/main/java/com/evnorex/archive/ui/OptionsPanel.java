package com.evnorex.archive.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import unnamed.XorStringDecoder;

public final class OptionsPanel extends BasePanel
{
	/**
	 * Constructor.
	 */

	public OptionsPanel()
	{
		super();

		descriptionLabel = new JLabel( XorStringDecoder.decode( "" ) );
		firstCheckBox = new JCheckBox( XorStringDecoder.decode( "" ) );
		secondCheckBox = new JCheckBox( XorStringDecoder.decode( "" ) );
		firstCheckBox.setOpaque( false );
		secondCheckBox.setOpaque( false );

		GridBagConstraints constraints = new GridBagConstraints();

		setLayout( new GridBagLayout() );

		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets( 0, 0, 0, 0 );
		constraints.ipadx = 0;
		constraints.ipady = 0;

		Font font = null;

		font = new Font( XorStringDecoder.decode( "" ), Font.BOLD, 14 );
		titleLabel.setFont( font );

		font = new Font( XorStringDecoder.decode( "" ), Font.PLAIN, 12 );
		noteLabel.setFont( font );
		descriptionLabel.setFont( font );
		firstCheckBox.setFont( font );
		secondCheckBox.setFont( font );

		GridBagConstraints row2Constraints = ( GridBagConstraints ) constraints.clone();
		row2Constraints.gridy = 2;

		GridBagConstraints row3Constraints = ( GridBagConstraints ) constraints.clone();
		row3Constraints.gridy = 3;

		GridBagConstraints row4Constraints = ( GridBagConstraints ) constraints.clone();
		row4Constraints.gridy = 4;

		GridBagConstraints row5Constraints = ( GridBagConstraints ) constraints.clone();
		row5Constraints.gridy = 5;

		row4Constraints.insets.left = 20;
		row4Constraints.insets.top = 5;

		row5Constraints.insets.left = 20;

		add( titleLabel, constraints );
		add( noteLabel, row2Constraints );
		add( descriptionLabel, row3Constraints );
		add( firstCheckBox, row4Constraints );
		add( secondCheckBox, row5Constraints );
	}

	/**
	 * Determine if the second checkbox is selected.
	 */

	public boolean isSecondSelected()
	{
		return secondCheckBox.isSelected();
	}

	/**
	 * Determine if the first checkbox is selected.
	 */

	public boolean isFirstSelected()
	{
		return firstCheckBox.isSelected();
	}

	// Instance variables.

	private JLabel titleLabel = new JLabel( XorStringDecoder.decode( "" ) );
	private JLabel noteLabel = new JLabel( XorStringDecoder.decode( "" ) );
	private JLabel descriptionLabel;
	private JCheckBox firstCheckBox;
	private JCheckBox secondCheckBox;
}
