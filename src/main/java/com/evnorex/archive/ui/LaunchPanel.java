package com.evnorex.archive.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.evnorex.reader.ArchiveChecker;
import com.evnorex.reader.Installer;
import com.evnorex.log.Log2;

import unnamed.XorStringDecoder;

public final class LaunchPanel extends BasePanel
{
	/**
	 * Constructor.
	 */

	public LaunchPanel()
	{
		super();
		refreshTask = null;
		worker = null;
		pending = true;

		refreshTask = new Runnable()
		{
			@Override
			public void run()
			{
				try { launch(); } catch ( Exception e ) { e.printStackTrace(); }
			}
		};

		GridBagConstraints constraints = new GridBagConstraints();

		setLayout( new GridBagLayout() );

		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets( 0, 0, 0, 0 );
		constraints.ipadx = 0;
		constraints.ipady = 0;

		Font font = new Font( XorStringDecoder.decode( "" ), Font.PLAIN, 12 );
		statusLabel.setFont( font );

		constraints.insets.bottom = 10;

		add( statusLabel, constraints );
	}

	/**
	 * Runs the installer with the selected options, then checks the destination and reports any failure.
	 */

	public void launch()
	{
		WizardPanel parent = ( WizardPanel ) ( getParent().getParent() );
		String options[] = buildArgs();
		ResourceManager resourceManager = null;
		boolean isError;

		try { runInstaller( options ); }
		catch ( Exception exception )
		{
			// Turn off all toolbar buttons.

			int count = 0;
			int index = 0;
			Component[] components = parent.toolbar.getComponents();

			for ( index = 0; index < components.length; index++ ) components[ index ].setVisible( false );

			// Add a single button to the toolbar.

			resourceManager = ( ResourceManager ) ResourceManager.getInstance();
			ImageIcon icon = new ImageIcon( resourceManager.getImage2( XorStringDecoder.decode( "" ) ) );
			JButton button = new JButton( icon );
			button.setActionCommand( XorStringDecoder.decode( "" ) );
			parent.toolbar.styleButton( button );
			parent.toolbar.add( button );

			// Log the error.

			Log2.log( XorStringDecoder.decode( "" ) + exception.getMessage() );

			// Display the message.

			setStatus( XorStringDecoder.decode( "" ) );
			String title = XorStringDecoder.decode( "" );
			String message = XorStringDecoder.decode( "" );
			count = JOptionPane.showConfirmDialog( null, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE );

			if ( count == JOptionPane.YES_OPTION ) parent.showLog();

			return;
		}

		// Run the checker on the destination path.

		isError = false;
		String path = parent.getDestinationPath();

		try
		{
			ArchiveChecker archiveChecker = new ArchiveChecker( path );

			if ( archiveChecker.check() )
			{
				System.out.println( XorStringDecoder.decode( "" ) );
				Log2.log( XorStringDecoder.decode( "" ) );
			}
			else
			{
				System.out.println(	XorStringDecoder.decode( "" ) );
				Log2.log( XorStringDecoder.decode( "" ) );
				setStatus( XorStringDecoder.decode( "" ) );
				isError = true;
			}
		}
		catch ( Exception exception )
		{
			System.err.println( XorStringDecoder.decode( "" ) + exception.getMessage() );
			Log2.log( XorStringDecoder.decode( "" ) + exception.getMessage() );
			isError = true;
		}

		// Handle the result.

		if ( isError )
		{
			// Turn off all toolbar buttons.

			int count = 0;
			int index = 0;
			Component[] components = parent.toolbar.getComponents();

			for ( index = 0; index < components.length; index++ ) components[ index ].setVisible( false );

			// Add a single button to the toolbar.

			resourceManager = ( ResourceManager ) ResourceManager.getInstance();
			ImageIcon icon = new ImageIcon( resourceManager.getImage2( XorStringDecoder.decode( "" ) ) );
			JButton button = new JButton( icon );
			button.setActionCommand( XorStringDecoder.decode( "" ) );
			parent.toolbar.styleButton( button );
			parent.toolbar.add( button );

			// Display the message.

			String title = XorStringDecoder.decode( "" );
			String message = XorStringDecoder.decode( "" );
			count = JOptionPane.showConfirmDialog( null, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE );

			if ( count == JOptionPane.YES_OPTION ) parent.showLog();
		}
	}

	/**
	 * Runs the installer with the given arguments.
	 *
	 * @param args the action tags, source path and destination path
	 */

	void runInstaller( String[] args )
		throws Exception
	{
		this.args = args;

		try
		{
			Installer installer = new Installer( this.args, false );
			installer.prepare();
			installer.execute();
		}
		catch ( Exception exception ) { throw new Exception( exception.getMessage() ); }

		// Update the status.

		statusLabel.setText( XorStringDecoder.decode( "" ) );
	}

	/**
	 * Redraw the component.
	 */

	@Override
	public void paintComponent( Graphics g )
	{
		if ( pending )
		{
			pending = false;

			try { SwingUtilities.invokeLater( refreshTask ); }
			catch ( Throwable t ) { System.err.println( t.getMessage() ); }
		}
	}

	/**
	 * Create an arguments string array suitable for the installer.
	 *
	 * @return the action tags, source path and destination path, or null if a path is missing or invalid.
	 */

	public String[] buildArgs()
	{
		WizardPanel wizardPanel = ( WizardPanel ) getParent().getParent();
		String buffer = XorStringDecoder.decode( "" );

		if ( wizardPanel.isModeValid() ) buffer += 'F';
		if ( wizardPanel.isTextChecked() ) buffer += 'P';
		if ( wizardPanel.isReady() ) buffer += 'f';
		if ( wizardPanel.isFirstCheckSelected() ) buffer += 'n';
		if ( wizardPanel.canContinue() ) buffer += 'u';

		if ( !wizardPanel.isFirstRadioSelected() )
		{
			if ( wizardPanel.isOptionChecked() ) buffer += 's';
			else if ( wizardPanel.isConfirmed() ) buffer += 'S';
		}

		String sourcePath = null;
		String destinationPath = null;

		try
		{
			sourcePath = wizardPanel.getSourcePath();

			if ( ( sourcePath == null ) || ( sourcePath.length() < 1 ) )
			{
				Log2.log( XorStringDecoder.decode( "" ) );
				throwError();
			}

			destinationPath = wizardPanel.getDestinationPath();

			if ( ( destinationPath == null ) || ( destinationPath.length() < 1 ) )
			{
				Log2.log( XorStringDecoder.decode( "" ) );
				throwError();
			}

			sourcePath = sourcePath.toLowerCase();

			if ( !( sourcePath.endsWith( XorStringDecoder.decode( "" ) ) ) )
			{
				Log2.log( XorStringDecoder.decode( "" ) + sourcePath );
				throwError();
			}

			destinationPath = destinationPath.toLowerCase();

			if ( !( destinationPath.endsWith( XorStringDecoder.decode( "" ) ) ) )
			{
				Log2.log( XorStringDecoder.decode( "" ) + destinationPath );
				throwError();
			}
		}
		catch ( Exception exception )
		{
			return null;
		}

		String array[] = null;
		array = new String[ 3 ];
		array[ 0 ] = buffer;
		array[ 1 ] = sourcePath;
		array[ 2 ] = destinationPath;
		return array;
	}

	/**
	 * Force an exception.
	 */

	private void throwError()
		throws Exception
	{
		throw new Exception( XorStringDecoder.decode( "" ) );
	}

	/**
	 * @param status the status message shown in the panel
	 */

	void setStatus( String status )
	{
		statusLabel.setText( status );
	}

	// Instance variables.

	private String[] args = null;
	private JLabel statusLabel = new JLabel( XorStringDecoder.decode( "" ) );
	public Runnable refreshTask;

	// Instance variables.

	private boolean pending;
	String[] resultArgs;
	Thread worker;
}
