package com.evnorex.personal.view;

import java.awt.Image;

/**
 * Receives an image for further processing if required.
 */
public interface ImageReceiver {

	public static final int STYLE_FIT_WIDTH = 0;
	public static final int STYLE_NONE = 1;
	public static final int STYLE_FIT_HEIGHT = 2;

    public void receiveImage(Image image);
}
