package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Simple dialog used to prompt user for single item selection */
public final class ChoiceDialog extends JDialog {

	/** This class' logger */
	static final Logger log = LoggerFactory.getLogger( ChoiceDialog.class );

	public boolean confirmed;

	/** Selected item, or null if the dialog was cancelled or closed */
	public String selectedValue;

	/**
	 * Creates and displays a dialog box featuring a drop-down list and a checkbox. The chosen
	 * item is stored in {@link #selectedValue}; the checkbox state is stored in the main window
	 * settings when the dialog is accepted.
	 *
	 * @param	owner	parent frame, may be null
	 * @param	title	dialog title
	 * @param	text	prompt shown above the list
	 * @param	modal	whether the dialog is modal
	 * @param	items	items offered in the list
	 */
	public ChoiceDialog(
		final Frame owner,
		final String title,
		final String text,
		final boolean modal,
		final String[] items )
	{
		// Set dialog title and modality
		super( owner, title, modal );

		final LocaleStrings lang = LocaleStrings.getInstance();
		final String toggleText = lang.getText( unnamed.XorStringDecoder.decode("") );

		selectedValue = items[ 0 ];

		// Create root panel
		getRootPane().setWindowDecorationStyle( JRootPane.NONE );
		getContentPane().setLayout( new BorderLayout( 10, 5 ) );

		// Dispose the dialog when it is closed
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );

		addWindowListener( new WindowAdapter()
		{
			@Override
			public void windowClosing( final WindowEvent e )
			{
				selectedValue = null;

				super.windowClosing( e );
			}
		} );

		// Create top icon
		final Box topArea = Box.createHorizontalBox();
		topArea.add( Box.createRigidArea( new Dimension( 5, 5 ) ) );
		final JLabel iconLabel = new JLabel( new ImageIcon( Launcher.getResourceDir()
			+ unnamed.XorStringDecoder.decode("") ) );
		topArea.add( iconLabel );
		getContentPane().add( topArea, unnamed.XorStringDecoder.decode("") );

		// Create central area
		final JPanel centralArea = new JPanel();
		centralArea.setLayout( new BoxLayout( centralArea, BoxLayout.X_AXIS ) );

		final JPanel listPanel = new JPanel();
		listPanel.setLayout( new BoxLayout( listPanel, BoxLayout.Y_AXIS ) );
		listPanel.add( Box.createRigidArea( new Dimension( 5, 5 ) ) );

		final Box labelBox = Box.createHorizontalBox();
		final JLabel label = new JLabel( text );
		labelBox.add( label );
		labelBox.add( Box.createGlue() );
		listPanel.add( labelBox );
		listPanel.add( Box.createRigidArea( new Dimension( 5, 5 ) ) );

		final JComboBox comboBox = new JComboBox( items );
		comboBox.setSelectedIndex( 0 );
		comboBox.addItemListener( new ItemListener()
		{
			@Override
			public void itemStateChanged( final ItemEvent e )
			{
				if ( e.getStateChange() != ItemEvent.SELECTED )
				{
					// we only catch selecting
					return;
				}

				selectedValue = items[ comboBox.getSelectedIndex() ];
				log.debug( selectedValue );
			}
		} );
		listPanel.add( comboBox );

		listPanel.add( Box.createRigidArea( new Dimension( 5, 5 ) ) );

		final Box toggleBox = Box.createHorizontalBox();
		final JCheckBox toggle = new JCheckBox( toggleText );
		toggle.setSelected( Launcher.getMainWindow().settings.optionEnabled );
		toggleBox.add( toggle );
		toggleBox.add( Box.createGlue() );
		listPanel.add( toggleBox );

		centralArea.add( listPanel );
		centralArea.add( Box.createRigidArea( new Dimension( 10, 5 ) ) );
		getContentPane().add( centralArea, unnamed.XorStringDecoder.decode("") );

		// Create control panel
		final JPanel controlPanel = new JPanel( new FlowLayout() );
		final JButton acceptButton = new JButton( unnamed.XorStringDecoder.decode("") );
		acceptButton.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( final ActionEvent e )
			{
				Launcher.getMainWindow().settings.optionEnabled = toggle.isSelected();
				dispose();
			}
		} );
		controlPanel.add( acceptButton );
		final JButton cancelButton = new JButton( unnamed.XorStringDecoder.decode("") );
		cancelButton.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( final ActionEvent e )
			{
				selectedValue = null;
				dispose();
			}
		} );
		controlPanel.add( cancelButton );

		// Create bottom layout
		getContentPane().add( controlPanel, unnamed.XorStringDecoder.decode("") );

		// Resize to fit content
		pack();

		// Center over owner
		if ( owner != null )
		{
			setLocation( owner.getX() + ( ( owner.getWidth() - getWidth() ) / 2 ), owner.getY()
				+ ( ( owner.getHeight() - getHeight() ) / 2 ) );
		}

		// Display dialog
		setVisible( true );
	}

	/**
	 * Displays dialog in test mode.
	 *
	 * @param	args	ignored
	 */
	public static void main( final String[] args )
	{
		new ChoiceDialog( null, unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""), true,
			new String[] { unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("") } );
		log.debug( unnamed.XorStringDecoder.decode("") );
	}
}
