package com.evnorex.personal.image;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ImageEntry implements ImageObserver
{
	ImageQueue queue = null;
	String path = null;
	Object owner = null;
	int maxWidth;
	int maxHeight;
	int maxPixels;
	int width;
	int height;
	int pixelCount;
	boolean priority;
	boolean blocking;
	boolean pinned;
	boolean cacheable;
	boolean async = false;
	boolean loading = false;
	boolean firstFrameSeen = false;
	boolean dimensionsKnown = false;
	boolean ready = false;
	boolean submitted = false;
	boolean released = false;
	boolean queued = false;
	ImageListener listener = null;
	long lastAccessMillis;
	long lastCheckedMillis;
	long fileTimestamp;

	Image image = null;
	Image originalImage = null;
	
	static int releasedPixels = 0;
	static final Logger log = LoggerFactory.getLogger(ImageEntry.class);

	private synchronized void submitToLoader()
	{
		queue.enqueue(this);
		submitted = true;
		released = false;
	}

	/**
	 * Constructor for an image backed by a local file.
	 */
	ImageEntry(ImageQueue queue,Object owner,File file,ImageListener listener,int maxWidth,int maxHeight,int maxPixels,boolean priority,boolean blocking, boolean cacheable)
	{
		this.queued = false;
		this.owner = owner;
		this.queue = queue;

		if (file!=null && file.exists()==false)
		{
			// a path with a trailing ",..." part is accepted if the part before the last comma exists
			String filePath = file.getAbsolutePath();
			int commaPos = filePath.lastIndexOf(',');
			if (commaPos != -1)
			{
				filePath = filePath.substring(0,commaPos);
				File onlyFile = new File(filePath);
				if (onlyFile.exists()==false)
					file=null;
			}
			else
				file=null;
		}
		if (file!=null)
			this.path = file.getAbsolutePath();
		else
			this.path = null;

		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.maxPixels = maxPixels;
		this.listener = listener;
		this.priority = priority;
		this.blocking = blocking;
		this.cacheable = cacheable;
		this.lastCheckedMillis = System.currentTimeMillis() + org.apache.commons.c.f.c.F(queue.getCheckIntervalMillis());
		this.async = false;

		if (file!=null)
		{
			this.fileTimestamp = file.lastModified();
			submitToLoader();
		}
	}

	/**
	 * Constructor for a path that is loaded without a local file check.
	 */
	ImageEntry(ImageQueue queue,Object owner,String path,ImageListener listener,int maxWidth,int maxHeight,int maxPixels,boolean priority, boolean blocking, boolean cacheable)
	{
		this.queued = false;
		this.owner = owner;
		this.queue = queue;
		this.path = path;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.maxPixels = maxPixels;
		this.listener = listener;
		this.priority = priority;
		this.blocking = blocking;
		this.cacheable = cacheable;
		this.lastCheckedMillis = 0;
		this.async = true;

		if ((this.path==null)||(this.path.length()==0))
			return;
		else
		{
			this.fileTimestamp = 0;
			submitToLoader();;
		}
	}

	public synchronized boolean isReady()
	{
		return this.ready;
	}

	public boolean isPinned()
	{
		return this.pinned;
	}

	private void markReady()
	{
		this.ready = true;
		if (listener != null)
			listener.onImageReady(this);
	}

	public Object getOwner()
	{
		return owner;
	}

	public String getPath()
	{
		return path;
	}

	public void setPinned(boolean b)
	{
		pinned = b;
	}

	public synchronized Image getImage()
	{
		long now = System.currentTimeMillis();
		lastAccessMillis = now;
		if ((path==null) || (path.length()==0))
			return null;

		if ((this.fileTimestamp!=0) && ((now - this.lastCheckedMillis) > queue.getCheckIntervalMillis()))
		{
			this.lastCheckedMillis = now;
			File f = new File(path);
			long ts = f.lastModified();
			if (ts != this.fileTimestamp)
			{
				this.fileTimestamp = ts;
				this.release();
			}
		}

		if ((loading==false) && (submitted==false))
			submitToLoader();

		if (ready==false)
			return queue.placeholder;

		return image;
	}

	private synchronized void scaleTo(int imageWidth,int imageHeight)
	{
		if (this.image == null)
		{
			markReady();
			return;
		}

		int oldImageWidth = imageWidth;
		int oldImageHeight = imageHeight;
		if (maxWidth>0 && imageWidth>maxWidth)
		{
			double translateFactor = ((double)maxWidth)/imageWidth;
			imageWidth = maxWidth;
			imageHeight = (int)(translateFactor*imageHeight+0.5);
			log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).append(XorStringDecoder.decode("")).append(imageWidth).append(XorStringDecoder.decode("")).append(imageHeight).toString());
		}
		if (maxHeight>0 && imageHeight>maxHeight)
		{
			double translateFactor = ((double)maxHeight)/imageHeight;
			imageHeight = maxHeight;
			imageWidth = (int)(translateFactor*imageWidth+0.5);
			log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).append(XorStringDecoder.decode("")).append(imageWidth).append(XorStringDecoder.decode("")).append(imageHeight).toString());
		}
		if (maxPixels>0 && imageWidth*imageHeight>maxPixels)
		{
			double translateFactor = ((double)imageWidth)/imageHeight;
			int newWidth = (int)Math.sqrt(translateFactor*maxPixels);
			imageHeight = (int)(newWidth*((double)imageHeight)/imageWidth);
			imageWidth = newWidth;
			log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).append(XorStringDecoder.decode("")).append(imageWidth).append(XorStringDecoder.decode("")).append(imageHeight).toString());
		}
		if (imageWidth!=oldImageWidth || imageHeight!=oldImageHeight)
		{
			this.originalImage = this.image;
			int hint = Image.SCALE_FAST;
			if (queue.smoothScaleThreshold>0)
				if (queue.smoothScaleThreshold <= imageWidth*imageHeight)
				{
					log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).toString());
					hint = Image.SCALE_SMOOTH;
				}
			if (imageWidth == 0)
				imageWidth = 1;
			if (imageHeight == 0)
				imageHeight = 1;

			log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).append(XorStringDecoder.decode("")).append(imageWidth).append(XorStringDecoder.decode("")).append(imageHeight).append(XorStringDecoder.decode("")).append(hint).toString());
			this.image = originalImage.getScaledInstance(imageWidth,imageHeight,hint);
			if (this.image.getWidth(this)>0)
				markReady();
		}
		else
		{
			log.debug(new StringBuilder().append(XorStringDecoder.decode("")).append(this.path).append(XorStringDecoder.decode("")).append(imageWidth).append(XorStringDecoder.decode("")).append(imageHeight).append(XorStringDecoder.decode("")).toString());
			markReady();
		}
	}

    public synchronized boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
    {
    	this.width = width;
    	this.height = height;
    	this.pixelCount = width*height;
    	boolean done = (infoflags&(ALLBITS|ERROR))!=0 || ((infoflags&FRAMEBITS)!=0 && img!=null && (img==image || img==originalImage));
    	boolean failed = (infoflags&ERROR)!=0;

		if (done)
		{
			if (dimensionsKnown==false)
			{
				// first completion: the size is known, scale if needed
				firstFrameSeen = true;
				dimensionsKnown = true;
				this.scaleTo(width,height);
				if (queued==false)
					queue.onEntryDone(this);
			}
			else
			{
				// later completion (of the scaled instance, or a later frame of a looping picture): the unscaled original, if any, is no longer needed
				if (this.originalImage!=null)
				{
					this.originalImage.flush();
					this.originalImage = null;
				}
				if (queued==true)
					queue.onEntryDone(this);
				markReady();
			}
		}

        return !done || (img==image && (infoflags&(ALLBITS|ERROR))==0);
    }

	public synchronized void release()
	{
		if ((pinned))
		{
			return;
		}

		releasedPixels += pixelCount;

		if (loading && (firstFrameSeen==false))
			imageUpdate(this.image,ERROR,0,0,0,0);

		if (this.image!=null)
		{
			this.image.flush();
			this.image = null;
		}
		if (this.originalImage!=null)
		{
			this.originalImage.flush();
			this.originalImage = null;
		}

		queue.pending.remove(this);
		
		loading = false;
		firstFrameSeen = false;
		dimensionsKnown = false;
		ready = false;
		submitted = false;
		released = true;
	}
}
