package com.evnorex.personal.image;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ImageCache {
    static final Logger log = LoggerFactory.getLogger(ImageCache.class);

    protected ImageQueue queue;
    protected HashMap cache;

    protected int     graceMillis;
    protected int     expireMillis;
    protected int     sizeLimit;
    private   long    lastGcMillis = 0;
    private   final long gcIntervalMillis = 60000;

    protected ImageListener listener;

    protected ActionListener cleanupTask;
    private final boolean    enabled = true;

    private void releaseLoadedImages() {
        log.info(XorStringDecoder.decode(""));

        for (Iterator<ImageEntry> it = cache.values().iterator(); it.hasNext();) {
            ImageEntry entry = (ImageEntry) it.next();
            if (!entry.blocking) continue;
            if (!entry.released) entry.release();
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        queue.setLoader(imageLoader);
    }

    private void logMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory();
        used = used - runtime.freeMemory();
        used *= 10;
        used /= 1048576;
        long free = runtime.freeMemory();
        free *= 10;
        free /= 1048576;
        log.info(new StringBuilder().append(used/10.0f).append(XorStringDecoder.decode("")).append(free/10.0f).append(XorStringDecoder.decode("")).toString());
    }

    public void removeByPath(String path, boolean blocking) {
        for (Iterator<ImageEntry> it = cache.values().iterator(); it.hasNext();) {
            ImageEntry entry = (ImageEntry) it.next();
            if (entry.path == null) continue;
            if (!entry.path.equals(path)) continue;
            it.remove();
        }
    }

    public ImageEntry getImage(Object owner, File file, int maxWidth, int maxHeight, int maxPixels, boolean priority, boolean blocking, boolean cacheable) {
        String path = null;
        if (file != null) path = file.getAbsolutePath();
        String key = makeKey(path, maxWidth, maxHeight, maxPixels, blocking);

        ImageEntry entry;
        if ((entry = (ImageEntry) cache.get(key)) != null) {
            return entry;
        }

        if (blocking) releaseLoadedImages();
        entry = new ImageEntry(queue, owner, file, listener, maxWidth, maxHeight, maxPixels, priority, blocking, cacheable);

        cache.put(key, entry);
        return entry;
    }

    public ImageCache(Component component, String placeholderPath, boolean remote, int activeLimit, ImageListener listener, int sizeLimit, int expireMillis, int graceMillis) {
        queue = new ImageQueue(component, placeholderPath, remote, activeLimit, sizeLimit);
        this.listener = listener;
        cache = new HashMap();
        this.sizeLimit = sizeLimit;
        this.graceMillis = graceMillis;
        this.expireMillis = expireMillis;
        int delay = expireMillis / 4;

        cleanupTask = new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                try {
                    evictExpired();
                } catch (Exception e) {
                    log.error(XorStringDecoder.decode(""), e);
                }
            }
        };

        Timer t = new Timer(delay, cleanupTask);
        t.start();
    }

    public void discardIfUnloaded(String path, int maxWidth, int maxHeight, int maxPixels) {
        String key = makeKey(path, maxWidth, maxHeight, maxPixels, false);
        ImageEntry entry;
        if ((entry = (ImageEntry) cache.get(key)) == null) return;
        if (entry.image != null) return;
        cache.remove(key);
    }

    public ImageEntry getImageByPath(Object owner, String path, int maxWidth, int maxHeight, int maxPixels, boolean priority, boolean blocking, boolean cacheable) {
        String key = makeKey(path, maxWidth, maxHeight, maxPixels, blocking);

        ImageEntry entry = (ImageEntry) cache.get(key);
        if (entry!=null)
            return entry;

        if (blocking) releaseLoadedImages();

        entry = new ImageEntry(queue, owner, path, listener, maxWidth, maxHeight, maxPixels, priority, blocking, cacheable);

        cache.put(key, entry);
        return entry;
    }

    public void clear() {
        for (Iterator<ImageEntry> it = cache.values().iterator(); it.hasNext();) {
            ImageEntry entry = (ImageEntry) it.next();
            if (!entry.released) entry.release();
        }
        cache.clear();
    }

    String makeKey(String path, int maxWidth, int maxHeight, int maxPixels, boolean blocking) {
        return new StringBuilder().append(blocking).append(path).append(XorStringDecoder.decode("")).append(maxWidth).append(XorStringDecoder.decode("")).append(maxHeight).append(XorStringDecoder.decode("")).append(maxPixels).toString();
    }

    private void evictExpired() {
        long         now        = System.currentTimeMillis();
        int          liveLoaded = 0;
        int          expiredN   = 0;
        int          releasedN  = 0;
        int          totalN     = 0;
        int          totalPixels = 0;
        LinkedList<String> toRemove  = new LinkedList();
        for (Iterator it = cache.values().iterator(); it.hasNext();) {
            totalN++;
            ImageEntry entry = (ImageEntry) it.next();
            if (!entry.ready && entry.submitted) {
                entry.lastAccessMillis = now;
            }
            if (now - entry.lastAccessMillis > expireMillis || (entry.pixelCount > sizeLimit) && now - entry.lastAccessMillis > graceMillis) {
                expiredN++;
                if (entry.released) continue;
                entry.release();
                it.remove();
                releasedN++;
                continue;
            }
            if (entry.image != null) {
                liveLoaded++;
                totalPixels += entry.pixelCount;
            }
        }

        for (String key : toRemove) cache.remove(key);
        if (now - lastGcMillis > gcIntervalMillis) {
            java.lang.System.gc();
            lastGcMillis = now;
        }
    }

    String keyOf(ImageEntry entry) {
        return makeKey(entry.path, entry.maxWidth, entry.maxHeight, entry.maxPixels, entry.blocking);
    }

    public void unloadByPath(final String path) {
        for (Iterator<ImageEntry> it = cache.values().iterator(); it.hasNext();) {
            ImageEntry       entry = (ImageEntry)it.next();
            if (entry.released) continue;
            if (entry.path == null) continue;
            if (!entry.path.equals(path)) continue;
            entry.release();
        }
    }
}
