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

    /** Forgets every image, so all are drawn anew. */
    public static synchronized void invalidate() {
        images.clear();
    }
}
