package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.export.ExportOptions;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Modal dialog that builds an {@link ExportOptions} object from the user's selections */
public final class PreferencesDialog
	extends EscapeDialog
	implements ActionListener
{

	/** Result object, null if the dialog was cancelled. */
	public static ExportOptions result;

	/** Count selection combo box */
	JComboBox choiceCombo;

	/** Preference is stated as checkbox */
	JCheckBox flagFour;

	/** Mode selection combo box */
	JComboBox modeCombo;

	/** Selects the first three checkboxes */
	JButton selectAllButton;

	/**
	 * The cancel button used to dismiss the window without creating an export configuration object
	 */
	JButton cancelButton;

	/** Preference is stated as checkbox */
	JCheckBox flagOne;

	/**
	 * The OK button used to create an export configuration object as per the user's selections
	 */
	JButton okButton;

	/** Preference is stated as checkbox */
	JCheckBox flagThree;

	/** Preference is stated as checkbox */
	JCheckBox flagTwo;

	/**
	 * Creates and shows an Export Options dialog modal to the given parent window. To retrieve the
	 * resulting {@link ExportOptions} object, see {@link PreferencesDialog#result}.
	 * 
	 * @param parent
	 */
	public static void show( final Frame parent )
	{
		new PreferencesDialog( parent ).setVisible( true );
	}

	public PreferencesDialog( final Frame parent )
	{
		super( parent, LocaleStrings.getInstance().getText( unnamed.XorStringDecoder.decode("") ), true );

		final LocaleStrings lang = LocaleStrings.getInstance();

		// Init layout and set
		final Container content = getContentPane();
		content.setLayout( new WrappingFlowLayout( FlowLayout.LEFT, false, true ) );
		setResizable( false );

		// Inits controls
		JPanel panel = new JPanel( new WrappingFlowLayout() );

		final String[] modeValues = {
			lang.getText( unnamed.XorStringDecoder.decode("") ),
			lang.getText( unnamed.XorStringDecoder.decode("") )
		};

		final String[] choiceValues =
			{
				unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""),
				unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("")
			};

		// Create controls
		modeCombo = new JComboBox( modeValues );
		selectAllButton = new JButton( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		flagOne = new JCheckBox( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		flagTwo = new JCheckBox( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		flagThree = new JCheckBox( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		flagFour = new JCheckBox( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		choiceCombo = new JComboBox( choiceValues );

		okButton = new JButton( lang.getText( unnamed.XorStringDecoder.decode("") ) );
		cancelButton = new JButton( lang.getText( unnamed.XorStringDecoder.decode("") ) );

		selectAllButton.addActionListener( this );

		okButton.addActionListener( this );
		cancelButton.addActionListener( this );

		getRootPane().setDefaultButton( okButton );

		panel.add( modeCombo );
		panel.add( selectAllButton );
		panel.add( flagOne );
		panel.add( flagTwo );
		panel.add( flagThree );
		panel.add( flagFour );
		JPanel lowPanel = new JPanel( new FlowLayout() );

		String x = lang.getText( unnamed.XorStringDecoder.decode("") );
		String y = lang.getText( unnamed.XorStringDecoder.decode("") );

		if ( x != null )
		{
			lowPanel.add( new JLabel( x + unnamed.XorStringDecoder.decode("") ) );
		}

		lowPanel.add( choiceCombo );

		if ( y != null )
		{
			lowPanel.add( new JLabel( unnamed.XorStringDecoder.decode("") + y ) );
		}

		panel.add( lowPanel );
		content.add( panel );

		// Inits controls
		lowPanel = new JPanel( new FlowLayout() );
		lowPanel.add( okButton );
		lowPanel.add( cancelButton );
		content.add( lowPanel );

		// Resize to fit content
		pack();

		// Set relative location
		setLocationRelativeTo( parent );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed( final ActionEvent ae )
	{
		if ( ae.getSource().equals( cancelButton ) )
		{
			PreferencesDialog.result = null;

			dispose();
		}

		if ( ae.getSource().equals( okButton ) )
		{
			PreferencesDialog.result = new ExportOptions();
			PreferencesDialog.result.showProgress = ( modeCombo.getSelectedIndex() == 0 ) ? true : false;
			PreferencesDialog.result.includeChildren = flagOne.isSelected();
			PreferencesDialog.result.includeParents = flagTwo.isSelected();
			PreferencesDialog.result.includeJumps = flagThree.isSelected();
			PreferencesDialog.result.onlyInside = flagFour.isSelected();
			PreferencesDialog.result.depth = choiceCombo.getSelectedIndex() + 1;

			dispose();
		}

		if ( ae.getSource().equals( selectAllButton ) )
		{
			flagOne.setSelected( true );
			flagTwo.setSelected( true );
			flagThree.setSelected( true );
		}
	}
}
