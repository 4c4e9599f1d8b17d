/*
 * Reads a local file synchronously with ImageIO and turns it into a Toolkit image through its
 * image source. The result is stored on the entry when one is given. Any exception is printed and
 * yields null.
 */
package com.evnorex.personal.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public final class ImageIOLoader extends ImageLoader
{
	ImageIOLoader() {}

	private static Image toToolkitImage(BufferedImage image) 
	{
	    return Toolkit.getDefaultToolkit().createImage(image.getSource());
	}

	public Image loadImmediate(String path,ImageEntry entry,boolean forceThread)
	{
	    BufferedImage bufferedImage;
		try 
		{
			bufferedImage = ImageIO.read(new File(path));
			Image image = toToolkitImage(bufferedImage);
		    bufferedImage.flush();
		    if (entry!=null)
		    	entry.image = image;
		    return image;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}
}
