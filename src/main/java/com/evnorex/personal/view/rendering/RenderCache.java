package com.evnorex.personal.view.rendering;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/**
 * The images drawn for the thoughts, kept until a thought changes.
 */
public final class RenderCache {

    private static final Map<Object, Image> images = new HashMap<>();

    private RenderCache() {
    }

    public static synchronized Image get(Object key) {
        return images.get(key);
    }

    public static synchronized void put(Object key, Image image) {
        images.put(key, image);
    }

    /** Forgets every image, so all are drawn anew. */
    public static synchronized void invalidate() {
        images.clear();
    }
}
