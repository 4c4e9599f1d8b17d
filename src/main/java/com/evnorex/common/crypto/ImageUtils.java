package com.evnorex.common.crypto;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Turns images into drawable copies of their pixels.
 */
public final class ImageUtils {

	private ImageUtils() {
	}

	/**
	 * A copy of the image in a buffered image, once it is loaded; null when it has no size.
	 */
	public static BufferedImage toBufferedImage(Image image) {
		image = new ImageIcon(image).getImage();
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		if (width <= 0 || height <= 0) {
			return null;
		}
		BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return copy;
	}
}
