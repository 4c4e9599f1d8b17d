/*
 * Schedules entry loads on the Swing event thread, with no more than maxConcurrent active at once.
 * enqueue adds entries at the back, or at the front for priority entries. scheduleProcessing then
 * runs processQueue directly on the event thread or through invokeLater. Each processQueue call
 * starts at most one entry. onEntryDone, called from an entry's imageUpdate, frees a slot and
 * schedules the next start. A one-second timer also schedules processing, which keeps the queue
 * moving and enforces the load timeout.
 */
package com.evnorex.personal.image;


import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ImageQueue
{
	int        maxConcurrent;  // max number of images loading at the same time
	ImageLoader loader; // can be replaced by the client if a custom loader is necessary
	LinkedList<ImageEntry>  pending       = new LinkedList<ImageEntry>();
	long       timeoutMillis;  // stop waiting for the current load after this many milliseconds
	/**
	 * Entries use this interval for their file modification checks.
	 */
	public int getCheckIntervalMillis() {return 2500;}
	int        activeCount   = 0;
	Component  component;
	long       lastProgressMillis = 0;
	int        smoothScaleThreshold;
	Image      placeholder = null;
	private final int checkIntervalMillis;
	static final Logger log = LoggerFactory.getLogger(ImageQueue.class);
	
	/**
	 * Runs only on the event thread; otherwise it logs an exception to capture the caller's stack.
	 */
	private void processQueue()
	{
		if (SwingUtilities.isEventDispatchThread()==false)
		{
    		log.error(XorStringDecoder.decode(""),new Exception(XorStringDecoder.decode("")));
            return;
        }
        if (pending.isEmpty())
    		return;
    
        if (activeCount < maxConcurrent)
        {
            current = (ImageEntry) ((LinkedList) pending).removeFirst();
	        // Clearing submitted stops the cache's eviction from refreshing this entry's access
	        // time while it loads.
	        current.submitted = false;
	        current.loading = true;

	        loader.load(current.path,current,current.async,current.cacheable);
	        // pinned takes its value from canLoad, so a loader that claims the path makes the
	        // entry ignore release.
	        current.setPinned(loader.canLoad(current.path));
	        if (current.image!=null)
		        current.image.getWidth(current);
	        lastProgressMillis = System.currentTimeMillis();
	        activeCount++;
        }
        else
        {
	        long now = System.currentTimeMillis();
	        // A load started at 20000 and still running at a tick at 30500 has waited 10500 ms,
	        // more than 10000, so its slot is freed. The entry itself is left loading.
	        if ((activeCount>0) && ((now-lastProgressMillis)>timeoutMillis))
	        {
	        	log.error(XorStringDecoder.decode(""));
	    		log.error(new StringBuilder().append(XorStringDecoder.decode("")).append(timeoutMillis).append(XorStringDecoder.decode("")).append(current.path).toString());
	    		log.error(XorStringDecoder.decode(""));
	        	lastProgressMillis = now;
	        	onEntryDone(null);
	        }
        }
    }

    public void enqueue(ImageEntry entry)
    {
        // An empty path is not queued, and its image is cleared.
        if ((entry.path==null)||(entry.path.length()==0))
        {
            entry.image = null;
            return;
        }

        // addFirst means the most recently enqueued priority entry starts first.
        if (entry.priority)
            ((LinkedList) pending).addFirst(entry);
        else
            ((LinkedList) pending).add(entry);
        scheduleProcessing();
    }

    ImageQueue(Component component,String placeholderPath,boolean remote,int maxConcurrent,int smoothScaleThreshold)
    {
    	checkIntervalMillis = 2500;
		if (maxConcurrent>1)
    		log.warn(XorStringDecoder.decode(""));
    	this.component = component;
		this.loader = new ImageLoader();
		// When remote is set, the placeholder is read synchronously as a URL; otherwise it is a
		// Toolkit image of the local file, or null if that file is missing.
		placeholder = loader.load(placeholderPath,null,remote,false);
    	this.maxConcurrent = maxConcurrent;
    	this.smoothScaleThreshold = smoothScaleThreshold;
        timeoutMillis = 10000;
        ActionListener task = new ActionListener()
        {
			public void actionPerformed(ActionEvent arg0) 
			{
				try
				{
					scheduleProcessing();
				}
				catch (Exception e)
				{
					log.error(XorStringDecoder.decode(""),e);
				}
			}
        };
        int delay = 1000;
        Timer t = new Timer(delay,task);
        t.start();
    }

    /**
     * Resetting lastProgressMillis to 0 and decrementing activeCount frees one slot; the next
     * entry then starts on the event thread.
     */
    void onEntryDone(ImageEntry entry)
    {
        lastProgressMillis = 0;
        activeCount--;
        scheduleProcessing();
    }

    private void scheduleProcessing()
    {
        if (SwingUtilities.isEventDispatchThread())
            processQueue();
        else
        	SwingUtilities.invokeLater(new Runnable()
            {
	            public void run() 
	            {
	            	processQueue();
	            }
            });
    }

    public void setLoader(ImageLoader loader)
    {
        this.loader = loader;
    }

    /**
     * The entry started most recently; its path appears in the timeout log.
     */
    ImageEntry current = null;
}
