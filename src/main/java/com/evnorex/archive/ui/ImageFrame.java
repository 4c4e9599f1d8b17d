package com.evnorex.archive.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class ImageFrame extends JFrame
{
	/**
	 * Constructor.
	 */

	public ImageFrame()
	{
		super( XorStringDecoder.decode( "" ) );
		imageWidth = 642;
		imageHeight = 283;
		margins = new Insets( 31, 6, 0, 0 );
		contentPanel = new WizardPanel();

		System.err.println( XorStringDecoder.decode( "" ) );

		ResourceManager resourceManager = ( ResourceManager ) ResourceManager.getInstance();

		// Set up the icon, background image and sizes.

		Image image = resourceManager.getImage2( XorStringDecoder.decode( "" ) );
		setIconImage( image );
		image = resourceManager.getImage2( XorStringDecoder.decode( "" ) );

		ImageIcon icon = new ImageIcon( image );
		imageLabel = new JLabel( icon );
		imageWidth = icon.getIconWidth();
		imageHeight = icon.getIconHeight();
		imageLabel.setBounds( 0, 0, imageWidth, imageHeight );

		// Add the background image to the layered pane.

		layeredPane.add( imageLabel, new Integer( 50 ) );
		setLayeredPane( layeredPane );

		// Add a background panel for the wizard page panels to the layered pane.

		backgroundPanel.setBackground( Color.orange );
		backgroundPanel.setOpaque( false );
		backgroundPanel.setSize( new Dimension( imageWidth, imageHeight ) );
		backgroundPanel.setLayout( new BorderLayout() );
		backgroundPanel.add( contentPanel, XorStringDecoder.decode( "" ) );
		layeredPane.add( backgroundPanel, new Integer( 350 ) );

		// Size the frame to fit the background image plus the frame insets.

		pack();
		margins = getInsets();
		setBounds( 40, 40, imageWidth + margins.left + margins.right, imageHeight + margins.top + margins.bottom );
		setResizable( false );

		// Exit the application when the window is closed.

		this.addWindowListener(

			new WindowAdapter()
			{
				@Override
				public void windowClosing( WindowEvent event )
				{
					System.err.println( XorStringDecoder.decode( "" ) );
					System.exit( 0 );
				}
			}
		);
	}

	/**
	 * Set the background image.
	 */

	void setImage( String name )
	{
		ResourceManager resourceManager = ( ResourceManager ) ResourceManager.getInstance();
		Image image = resourceManager.getImage2( name );

		ImageIcon icon = new ImageIcon( image );
		imageWidth = icon.getIconWidth();
		imageHeight = icon.getIconHeight();

		layeredPane.remove( backgroundPanel );
		layeredPane.remove( imageLabel );
		imageLabel = new JLabel( icon );
		imageLabel.setBounds( 0, 0, imageWidth, imageHeight );
		layeredPane.add( imageLabel, new Integer( 50 ) );
		layeredPane.add( backgroundPanel, new Integer( 350 ) );
	}

	// Instance variables.

	private Insets margins;
	private int imageHeight;
	private int imageWidth;
	private JDesktopPane layeredPane = new JDesktopPane();
	private JLabel imageLabel;
	private WizardPanel contentPanel;
	JPanel backgroundPanel = new JPanel();
}
