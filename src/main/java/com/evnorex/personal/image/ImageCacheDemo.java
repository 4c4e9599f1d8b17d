/*
 * Shows a 1400x1000 window whose panel lays out every file of one directory, plus one extra path,
 * in rows. Each image is limited to 1000 wide, 350 high and 100000 pixels. The panel uses its own
 * queue with one load at a time and a smooth-scaling threshold of 1, so every scaled image uses
 * SCALE_SMOOTH. Each finished load triggers a repaint.
 */
package com.evnorex.personal.image;

import com.evnorex.personal.net.Launcher;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class ImageCacheDemo
{
	static final class TestPanel extends JPanel implements ImageListener
	{
		ImageEntry images[];

		/**
		 * Images not yet ready draw the queue's placeholder. The x==0 test lets a row take an
		 * image wider than the panel, so the inner loop always advances. Each row moves down by
		 * the height of its tallest image.
		 */
		public void paintComponent(Graphics g)
		{
			Rectangle bounds = this.getBounds();
			g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);
			int i=0;
			int x=0;
			int y=0;
			while (y<bounds.height)
			{
				int rowHeight = 0;
				while (x+images[i].getImage().getWidth(null)<bounds.width || x==0)
				{
					g.drawImage(images[i].getImage(),x,y,null);
					x += images[i].getImage().getWidth(null);
					int h = images[i].getImage().getHeight(null);
					rowHeight = rowHeight>h?rowHeight:h;
					i++;
					if (i>=images.length)
						break;
				}
				if (i>=images.length)
					break;
				y += rowHeight;
				x=0;
			}
		}

		TestPanel()
		{
			ImageQueue queue = new ImageQueue(this,Launcher.getResourceDir()+XorStringDecoder.decode(""),false,1,1);

			File files[] = (new File(XorStringDecoder.decode(""))).listFiles();
			images = new ImageEntry[files.length+1];
			for (int i=0;i<files.length;i++)
				images[i] = new ImageEntry(queue,null,files[i],this,1000,350,100000,false,false,true);

			String path = XorStringDecoder.decode("");
			// The path-based constructor marks the entry async, so the loader reads it as a URL on
			// a background thread.
			images[files.length] = new ImageEntry(queue,null,path,this,1000,350,100000,false,false,true);
		}

		public void onImageReady(ImageEntry entry)
		{
			repaint();
		}
	}

	public static void main(String args[])
	{
		JFrame f = new JFrame(XorStringDecoder.decode(""));
		f.setBounds(100,100,1400,1000);
		f.setLayout(new BorderLayout());
		f.add(new TestPanel());
		f.setVisible(true);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
