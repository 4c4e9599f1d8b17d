package com.evnorex.personal.view.dialogs;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ColorSwatchTest {

	@Test
	public void themeSwatchIsFramedOnAllFourSides() {
		ColorSwatch swatch = new ColorSwatch(null, Color.RED, "background");
		BufferedImage image = new BufferedImage(25, 25, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		swatch.setSize(25, 25);
		swatch.paintComponent(g);
		int frame = new Color(202, 202, 202).getRGB();
		assertEquals(frame, image.getRGB(0, 12));
		assertEquals(frame, image.getRGB(24, 12));
		assertEquals(frame, image.getRGB(12, 0));
		assertEquals(frame, image.getRGB(12, 24));
	}
}
