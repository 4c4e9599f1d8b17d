package com.evnorex.personal.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCacheTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadsScaledThumbnailAndEvictsItWhenUnused() throws Exception {
        File png = tmp.newFile("pic.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);

        final CountDownLatch ready = new CountDownLatch(1);
        ImageCache cache = new ImageCache(new JPanel(), png.getPath(), false, 1,
                entry -> ready.countDown(), 1000000, 2000, 100);

        ImageEntry entry = cache.getImage(this, png, 10, 0, 0, false, false, true);
        assertSame(entry, cache.getImage(this, png, 10, 0, 0, false, false, true));
        entry.getImage();
        assertTrue("image never became ready", ready.await(10, TimeUnit.SECONDS));
        assertTrue(entry.isReady());
        Image thumb = entry.getImage();
        assertEquals(10, thumb.getWidth(null));
        assertEquals(5, thumb.getHeight(null));

        // left untouched past the expiry time, the entry is released and dropped
        Thread.sleep(3000);
        assertFalse(entry.isReady());
        // a frame of the released picture still under way (as an animation hands over) finishes no load
        entry.imageUpdate(thumb, ImageObserver.FRAMEBITS, 0, 0, 10, 5);
        assertFalse(entry.isReady());
        assertEquals(0, cache.queue.activeCount);
        assertNotSame(entry, cache.getImage(this, png, 10, 0, 0, false, false, true));
    }

    @Test
    public void aPictureMissingWhenFirstAskedForIsLoadedOnceItsEntryHasExpired() throws Exception {
        File png = new File(tmp.getRoot(), "late.png");
        final CountDownLatch ready = new CountDownLatch(1);
        ImageCache cache = new ImageCache(new JPanel(), tmp.newFile("placeholder.png").getPath(), false, 1,
                entry -> ready.countDown(), 1000000, 2000, 100);

        // asked for while the file is not there yet (a thumbnail painted as its file goes away)
        ImageEntry missing = cache.getImage(this, png, 10, 0, 0, false, false, true);
        assertSame(null, missing.getImage());
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);

        // past the expiry time the entry is dropped, and the next ask loads the picture
        Thread.sleep(3000);
        ImageEntry entry = cache.getImage(this, png, 10, 0, 0, false, false, true);
        assertNotSame(missing, entry);
        entry.getImage();
        assertTrue("image never became ready", ready.await(10, TimeUnit.SECONDS));
        assertEquals(10, entry.getImage().getWidth(null));
    }
}
