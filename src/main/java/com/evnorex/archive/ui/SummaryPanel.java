package com.evnorex.archive.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;

import unnamed.XorStringDecoder;

public final class SummaryPanel extends BasePanel
{
	/**
	 * Constructor.
	 */

	public SummaryPanel()
	{
		super();

		titleLabel = new JLabel( XorStringDecoder.decode( "" ) );
		detailLabel = new JLabel( XorStringDecoder.decode( "" ) );
		headerLabel = new JLabel( XorStringDecoder.decode( "" ) );
		nameLabel = new JLabel();
		valueLabel = new JLabel();
		installedLabel = new JLabel( XorStringDecoder.decode( "" ) );
		pendingLabel = new JLabel( XorStringDecoder.decode( "" ) );
		skipLabel = new JLabel( XorStringDecoder.decode( "" ) );
		removeLabel = new JLabel( XorStringDecoder.decode( "" ) );
		updateLabel = new JLabel( XorStringDecoder.decode( "" ) );
		fullLabel = new JLabel( XorStringDecoder.decode( "" ) );
		startupLabel = new JLabel( XorStringDecoder.decode( "" ) );
		shortcutLabel = new JLabel( XorStringDecoder.decode( "" ) );
		footerLabel = new JLabel( XorStringDecoder.decode( "" ) );
		baseConstraints = new GridBagConstraints();

		setLayout( new GridBagLayout() );

		baseConstraints.gridx = 0;
		baseConstraints.gridy = 1;
		baseConstraints.gridwidth = 1;
		baseConstraints.gridheight = 1;
		baseConstraints.weightx = 0.0d;
		baseConstraints.weighty = 0.0d;
		baseConstraints.anchor = GridBagConstraints.WEST;
		baseConstraints.fill = GridBagConstraints.NONE;
		baseConstraints.insets = new Insets( 0, 0, 0, 0 );
		baseConstraints.ipadx = 0;
		baseConstraints.ipady = 0;

		Font font = null;

		font = new Font( XorStringDecoder.decode( "" ), Font.BOLD, 14 );
		titleLabel.setFont( font );

		font = new Font( XorStringDecoder.decode( "" ), Font.PLAIN, 12 );
		detailLabel.setFont( font );

		font = new Font( XorStringDecoder.decode( "" ), Font.BOLD, 12 );
		headerLabel.setFont( font );

		font = new Font( XorStringDecoder.decode( "" ), Font.PLAIN, 12 );
		nameLabel.setFont( font );
		valueLabel.setFont( font );
		installedLabel.setFont( font );
		pendingLabel.setFont( font );
		skipLabel.setFont( font );
		removeLabel.setFont( font );
		updateLabel.setFont( font );
		fullLabel.setFont( font );
		startupLabel.setFont( font );
		shortcutLabel.setFont( font );
		footerLabel.setFont( font );

		GridBagConstraints row0Constraints = ( GridBagConstraints ) baseConstraints.clone();
		row0Constraints.gridwidth = 2;
		row0Constraints.gridy = 0;
		row0Constraints.gridx = 0;

		GridBagConstraints row1Constraints = ( GridBagConstraints ) row0Constraints.clone();
		row1Constraints.gridy = 1;
		row1Constraints.gridx = 0;
		row1Constraints.insets.bottom = 10;

		GridBagConstraints row2Constraints = ( GridBagConstraints ) row0Constraints.clone();
		row2Constraints.gridy = 2;
		row2Constraints.gridx = 0;

		thirdRowConstraints = ( GridBagConstraints ) row0Constraints.clone();
		thirdRowConstraints.gridy = 3;
		thirdRowConstraints.gridx = 0;

		footerConstraints = ( GridBagConstraints ) row0Constraints.clone();
		footerConstraints.gridy = 4;
		footerConstraints.gridx = 0;

		add( titleLabel, row0Constraints );
		add( detailLabel, row1Constraints );
		add( headerLabel, row2Constraints );
	}

	/**
	 * Refresh the summary panel.
	 */

	@Override
	public void refreshSummary()
	{
		Component component = null;
		int count = getComponentCount();

		for ( int index = 3; index < (count - 1); index++ )
		{
			component = getComponent( 3 );

			if ( component != null ) remove( component );
		}

		WizardPanel parent = ( WizardPanel ) ( getParent().getParent() );

		nameLabel.setText( XorStringDecoder.decode( "" ) + parent.getSourcePath() );
		add( nameLabel, thirdRowConstraints );

		valueLabel.setText( XorStringDecoder.decode( "" ) + parent.getDestinationPath() );
		add( valueLabel, footerConstraints );

		SetArgs setArgs = new SetArgs();
		setArgs.row = 6;
		setArgs.rightColumn = true;
		setArgs.cell = ( GridBagConstraints ) baseConstraints.clone();

		if ( parent.isModeValid() )
		{
			setArgs.advance();
			add( installedLabel, setArgs.cell );
		}

		if ( parent.isTextChecked() )
		{
			setArgs.advance();
			add( pendingLabel, setArgs.cell );
		}

		if ( parent.isFirstCheckSelected() )
		{
			setArgs.advance();
			add( skipLabel, setArgs.cell );
		}

		if ( parent.isReady() )
		{
			setArgs.advance();
			add( removeLabel, setArgs.cell );
		}

		if ( parent.canContinue() )
		{
			setArgs.advance();
			add( updateLabel, setArgs.cell );
		}

		if ( parent.isFirstRadioSelected() )
		{
			setArgs.advance();
			add( fullLabel, setArgs.cell );
		}

		if ( parent.isOptionChecked() )
		{
			setArgs.advance();
			add( startupLabel, setArgs.cell );
		}

		if ( parent.isConfirmed() )
		{
			setArgs.advance();
			add( shortcutLabel, setArgs.cell );
		}

		GridBagConstraints footerConstraints = ( GridBagConstraints ) baseConstraints.clone();
		footerConstraints.gridwidth = 2;
		footerConstraints.gridy = setArgs.row + 1;
		footerConstraints.gridx = 0;
		footerConstraints.insets.top = 10;

		add (footerLabel, footerConstraints );
	}

	/**
	 * Data structure used to simplify the task of positioning items in a grid layout.
	 */

	private final class SetArgs
	{
		int row;
		boolean rightColumn;
		GridBagConstraints cell;

		/**
		 * Set up for the next position in the layout.
		 */

		void advance()
		{
			cell.gridy = row;

			if ( rightColumn )
			{
				cell.gridx = 0;
				cell.insets.right = 40;
				rightColumn = false;
			}
			else
			{
				cell.gridx = 1;
				cell.insets.right = 0;
				rightColumn = true;
				row++;
			}
		}

		private SetArgs()
		{
			row = 0;
			rightColumn = false;
			cell = null;
		}
	}

	// Instance variables.

	private Vector[] itemLists = new Vector[2];
	private Vector itemsFirst = new Vector();
	private Vector itemsSecond = new Vector();
	private JLabel titleLabel;
	private JLabel detailLabel;
	private JLabel headerLabel;
	private JLabel nameLabel;
	private JLabel valueLabel;
	private JLabel installedLabel;
	private JLabel pendingLabel;
	private JLabel skipLabel;
	private JLabel removeLabel;
	private JLabel updateLabel;
	private JLabel fullLabel;
	private JLabel startupLabel;
	private JLabel shortcutLabel;
	private JLabel footerLabel;
	GridBagConstraints baseConstraints;
	GridBagConstraints footerConstraints;
	GridBagConstraints thirdRowConstraints;
}
