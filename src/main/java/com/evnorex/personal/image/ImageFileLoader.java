package com.evnorex.personal.image;

import com.evnorex.personal.core.export.IconLoader;
import com.evnorex.servlet.cache.PathUtils;

import java.awt.Image;
import java.io.File;

import unnamed.XorStringDecoder;

/**
 * Loads file system images.
 *
 */
public final class ImageFileLoader extends ImageLoader
{
	/**
	 * Loads an image. Keys with one of the schemes handled by the base loader are passed on to it.
	 *
	 * @param key The image path.
	 * @param entry The cache entry to fill, may be null.
	 * @param synchronous Not used; the entry's own flag is passed on instead.
	 * @param imageSet Passed on to the base loader.
	 * @return The image, or null if the entry is asynchronous.
	 * @see ImageLoader#load(String, ImageEntry, boolean, boolean)
	 */
	@Override
	public Image load(String key, ImageEntry entry, boolean synchronous, boolean imageSet)
	{
		Image image = null;
		String scheme = PathUtils.getScheme(key);
		boolean async = false;
		if(entry != null)
		{
			async = entry.async;
		}
		if(scheme.equals(XorStringDecoder.decode("")) || scheme.equals(XorStringDecoder.decode("")) || scheme.equals(XorStringDecoder.decode("")) 
				|| scheme.equals(XorStringDecoder.decode("")))
		{
			return super.load(key, entry, async, imageSet);
		}
		
		if(async)
		{
			System.err.println(XorStringDecoder.decode("") + key);
			return null;
		}
		
		image = IconLoader.loadIcon(new File(key));
        if(entry != null)
        {
	        entry.image = image;
	        notifyEntry(entry);
        }
        return image;
	}

	/**
	 * @param key The image key.
	 * @return Whether this loader can load the given key.
	 * @see ImageLoader#canLoad(String)
	 */
	@Override
	public boolean canLoad(String key)
	{
		String scheme = PathUtils.getScheme(key);
		if(scheme.equals(XorStringDecoder.decode("")) || scheme.equals(XorStringDecoder.decode("")) || scheme.equals(XorStringDecoder.decode(""))
			|| scheme.equals(XorStringDecoder.decode("")))
		{
			return false;
		}
		if(scheme.equals(XorStringDecoder.decode("")))
		{
			return false;
		}
		return true;
	}
}
