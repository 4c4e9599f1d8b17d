/*
 * Receives an entry each time markReady sets it ready.
 */
package com.evnorex.personal.image;

public interface ImageListener {
    public void onImageReady(ImageEntry entry);
}
