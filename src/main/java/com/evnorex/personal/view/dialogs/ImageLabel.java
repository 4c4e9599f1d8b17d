package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.ImageReceiver;

import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A swing component that displays a thumbnail. The thumbnail is requested through
 * {@link ThumbnailPanel} each time the label is painted and drawn scaled to fit.
 */
final class ImageLabel
	extends JLabel
	implements ImageReceiver
{

	/** The image to be displayed by this {@link ImageLabel} */
	private Image image = null;

	/** The key of the resource file that stores this image */
	private String key;

	/** @return The key of the resource file that stores this image */
	public String getKey()
	{
		return key;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.evnorex.personal.view.ImageReceiver#receiveImage(java.awt.Image)
	 */
	@Override
	public void receiveImage( final Image image )
	{
		this.image = image;
		repaint();
	}

	/**
	 * Creates an {@link ImageLabel} to display the thumbnail identified by the given key.
	 * 
	 * @param imageKey The key of the thumbnail.
	 */
	ImageLabel( final String imageKey )
	{
		super( new ImageIcon( Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("") ) );
		setPreferredSize( new Dimension( 24, 24 ) );

		key = imageKey;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	public void paintComponent( final Graphics g )
	{
		final Graphics2D g2 = (Graphics2D) g;

		// asked at each paint: the cache lets go of a thumbnail nobody asks for, and loads it again
		image = ThumbnailPanel.loadThumbnail( key, false, this );

		// Blank background
		g2.setColor( getBackground() );
		g2.fillRect( 0, 0, getWidth(), getHeight() );

		// Keep the current composite
		final Composite oldAlpha = g2.getComposite();
		g2.setComposite( oldAlpha );

		if ( image != null )
		{
			// Work out ratio
			final double viewWidth = getHeight();
			int targetWidth = image.getWidth( null );
			int targetHeight = image.getHeight( null );

			// Too big - fix size
			if ( ( targetWidth > viewWidth ) || ( targetHeight > viewWidth ) )
			{
				if ( targetWidth > targetHeight )
				{
					targetHeight = (int) ( viewWidth * targetHeight / targetWidth );
					targetWidth = (int) viewWidth;
				}
				else
				{
					targetWidth = (int) ( viewWidth * targetWidth / targetHeight );
					targetHeight = (int) viewWidth;
				}

				if ( targetWidth == 0 )
				{
					targetWidth = 1;
				}
				if ( targetHeight == 0 )
				{
					targetHeight = 1;
				}
			}

			// Draw centered
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC );
			g2.drawImage( image, ( (int) viewWidth - targetWidth ) / 2,
				( (int) viewWidth - targetHeight ) / 2, targetWidth, targetHeight, null );
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR );
		}
	}
}
