/*
 * Loads one image from the resource directory when constructed, waiting until it loads, and paints
 * it over the panel in columns and rows from the top-left until the width and height are covered.
 * A load failure is printed and does not stop construction.
 */
package com.evnorex.personal.view.dock;

import com.evnorex.personal.net.Launcher;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class TiledImagePanel extends JPanel {

	Image tile = null;
	

	public TiledImagePanel() {
		try {
			MediaTracker tracker;
			tracker = new MediaTracker( this );
			tile = Toolkit.getDefaultToolkit().createImage(  Launcher.getResourceDir()		+ XorStringDecoder.decode( "" ) );
			tracker.addImage( tile, 0 );
			tracker.waitForAll();
		} catch( Exception e ) {
			e.printStackTrace();
		}
		
		
	}
	public void paintComponent( Graphics g ) {
		super.paintComponent( g );
		int tileWidth = tile.getWidth(null);	
		int tileHeight = tile.getHeight(null);
		Dimension frameSize = getSize();

		int sx;
		int sy;
		int drawX;
		int drawY; 
		
		// tile the image over the whole panel
		drawX = 0;
		sx = 0;
		// sx always equals drawX. A 100x80 panel with a 30x30 tile gets 4 columns and 3 rows, and
		// the last ones are clipped at the panel's edges.
		while( sx < frameSize.width ) {
			
			drawY = 0;
			sy = 0;
			
			while( sy < frameSize.height ) {
				g.drawImage(tile, drawX, drawY, null );
				sy += tileHeight;
				drawY += tileHeight; 
			}
			
			sx += tileWidth; 
			drawX += tileWidth;
		}
	}
	
	
}
