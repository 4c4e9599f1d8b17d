/*
 * Default loader the queue calls for every entry, with three paths. A non-threaded load creates a
 * Toolkit image from a local file. A load without an entry reads a URL synchronously with ImageIO.
 * A threaded load with an entry reads the URL on a new thread and reports completion on the event
 * thread through notifyEntry. canLoad returns false, so entries loaded this way are not pinned.
 */
package com.evnorex.personal.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public class ImageLoader
{
	static final Logger log = LoggerFactory.getLogger(ImageLoader.class);
	
	/**
	 * ImageIO images never report to an observer, so this sends the entry a single ALLBITS update
	 * on the event thread. A null image gives size 0x0, and scaleTo then marks the entry ready
	 * without an image.
	 */
	protected void notifyEntry(ImageEntry entry)
	{
		int width  = 0;
		int height = 0;
		if (entry.image!=null)
		{
			width  = entry.image.getWidth(null);
			height = entry.image.getHeight(null);
		}

		final int w = width;
		final int h = height;
		final ImageEntry e = entry;

		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				e.imageUpdate(e.image,ImageObserver.ALLBITS,0,0,w,h);
			}
		});
	}

	static private int activeLoads = 0;

	public static int getActiveLoads()
	{
		return activeLoads;
	}

	public Image load(final String path,final ImageEntry entry,boolean forceThread,boolean cacheable)
	{
		// A missing file is reported to the entry as ERROR straight away, which frees the queue's
		// load slot.
		if ((forceThread==false)) 
		{
			File f = new File(path);
			Image image = null;
			if (f.exists())
			{
				// createImage returns before decoding; the queue's later getWidth call with the
				// entry as observer starts production.
				image = Toolkit.getDefaultToolkit().createImage(path);
				if (entry!=null)
					entry.image = image;
			}
			else
			{
				log.error(new StringBuilder().append(XorStringDecoder.decode("")).append(path).toString());
				if (entry!=null)
				{
					entry.image = null;
					entry.imageUpdate(null,ImageObserver.ERROR,0,0,0,0);
				}
			}
			return image;
		}
		else if (entry==null)
		{
			try
			{
			    URL u = new URL(path);
			    activeLoads++;
				Image image = ImageIO.read(u);
				activeLoads--;
				return image;
			}
			catch (Exception e)
			{
				log.error(XorStringDecoder.decode(""),e);
				return null;
			}
		}
		else
		{
			Thread t = new Thread(){
				public void run()
				{
					try
					{
					    URL u = new URL(path);
	                    activeLoads++;
	                    Image image = ImageIO.read(u);
	                    activeLoads--;
					    if (entry!=null)
					    {
					    	entry.image = image;
					    	notifyEntry(entry);
					    }
					}
					catch (Exception e)
					{
						log.error(new StringBuilder().append(XorStringDecoder.decode("")).append(path).toString(),e);
					}
				}
			};
			t.start();
			// Until the thread finishes, the entry has no image, so getImage shows the
			// placeholder.
			if (entry!=null)
			{
				entry.ready = false;
				entry.image = null;
			}
			return null;
		}
	}

	public boolean canLoad(String path)
	{
		return false;
	}
}
