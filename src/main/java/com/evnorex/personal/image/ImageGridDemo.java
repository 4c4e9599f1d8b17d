/*
 * Opens a window that tiles images in rows, loading them through an ImageCache that uses an
 * ImageFileLoader. The panel asks the cache for one entry per file in a directory plus one entry
 * by path, and registers itself as the listener. The cache calls onImageReady as entries load;
 * each call repaints and counts, and the elapsed time is logged once the count equals the number
 * of entries. paintComponent places images left to right and wraps to a new row when the next one
 * would not fit.
 */
package com.evnorex.personal.image;

import com.evnorex.personal.net.Launcher;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * A demonstration of a &quot;grid&quot; of icons.
 *
 */
public final class ImageGridDemo
{
	/** The logger. */
    static final Logger LOG = LoggerFactory.getLogger(ImageGridDemo.class);
	/**
	 * Set when the class is initialized, so the logged time also covers frame and cache setup.
	 */
	static long startTime = System.currentTimeMillis();
    

    /**
     * Opens a frame showing the grid of images.
     *
     * @param args Not used.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame(XorStringDecoder.decode(""));
        frame.setBounds(100, 100, 1400, 1000);
        frame.setLayout(new BorderLayout());
        frame.add(new TestPanel());
       
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    /**
     * A panel to draw the grid.
     *
     */
    static final class TestPanel extends JPanel implements ImageListener
    {
        /** The images. */
        ImageEntry[] images;
       
        int loadedCount = 0;
        
        /**
         * Default constructor.
         */
        TestPanel()
        {
            ImageCache cache = new ImageCache(this, Launcher.getResourceDir() + XorStringDecoder.decode(""), 
                    false, 1, this, 1000000, 3000, 1000);
            cache.setImageLoader(new ImageFileLoader());
           File[] files = new File(XorStringDecoder.decode("")).listFiles();
            // One slot per file plus a last slot for the entry fetched by path below.
            images = new ImageEntry[files.length + 1];
            for(int i = 0; i < files.length; i++)
            {
	            images[i] = cache.getImage(null, files[i], 0, 150, 100000, false, false, true);
            }
            String url = XorStringDecoder.decode("");
            
            images[files.length] = cache.getImageByPath(null, url, 0, 150, 100000, false, false, true);
        }
        
        /**
         * Repaints and logs the elapsed time once all images are loaded.
         *
         * @param entry The loaded entry.
         * @see ImageListener#onImageReady(ImageEntry)
         */
        @Override
        public void onImageReady(ImageEntry entry)
        {
        	this.repaint();
        	loadedCount++;
        	// Only the call that brings the count exactly to the array length logs, so the timing
        	// is written once.
        	if(loadedCount == images.length)
        	{
        		LOG.debug(XorStringDecoder.decode("") + (System.currentTimeMillis() - startTime));
        	}
        }
        
        /**
         * @param g The graphics to draw on.
         * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
         */
        @Override
        public void paintComponent(Graphics g)
        {
            Rectangle r = this.getBounds();

            g.fillRect(r.x, r.y, r.width, r.height);
            int x = 0,y = 0, maxHeight = 0, imageNum = 0;
            while(y < r.height)
            {
                // The x == 0 term always places the first image of a row, even one wider than the
                // panel. For a 1400 wide panel and 600 wide images, x goes 0, 600, 1200; then 1200
                // + 600 is not below 1400, so the row wraps with two images.
                while(x + images[imageNum].getImage().getWidth(null) < r.width || x == 0)
                {
                    g.drawImage(images[imageNum].getImage(), x, y, null);
                    x += images[imageNum].getImage().getWidth(null);
                    int height = images[imageNum].getImage().getHeight(null);
                    maxHeight = maxHeight > height ? maxHeight : height;
                    imageNum++;
                    // Stops as soon as every entry is drawn, so the rest of the panel keeps the
                    // fill colour.
                    if(imageNum >= images.length)
                    {
                        return;
                    }
                }
                if(imageNum >= images.length)
                {
                    return;
                }
                // The next row starts below the tallest image of the row just drawn.
                y += maxHeight;
                maxHeight = 0;
                x = 0;
            }
        }
    }
}
