package com.evnorex.common.crypto;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Icon files read by the favicon cache (IcoReader under ImageCache.loadImage). */
public class IcoReaderTest {

	private static void le(ByteArrayOutputStream out, long v, int bytes) {
		for (int i = 0; i < bytes; i++)
			out.write((int) (v >> (8 * i)) & 0xFF);
	}

	private static void bitmapHeader(ByteArrayOutputStream out, int w, int h, int bpp) {
		le(out, 40, 4); le(out, w, 4); le(out, h * 2, 4); le(out, 1, 2); le(out, bpp, 2);
		for (int i = 0; i < 24; i++) out.write(0);
	}

	@Test
	public void readsTrueColourAndPaletteIcons() throws Exception {
		// image 0: 2x2, 32 bits a pixel; bottom row red, top row blue (rows are stored bottom-up)
		ByteArrayOutputStream img0 = new ByteArrayOutputStream();
		bitmapHeader(img0, 2, 2, 32);
		for (int i = 0; i < 2; i++) le(img0, 0xFFFF0000L, 4);
		for (int i = 0; i < 2; i++) le(img0, 0xFF0000FFL, 4);
		for (int i = 0; i < 8; i++) img0.write(0); // AND mask
		// image 1: 4x4, 1 bit a pixel; palette black/white, every pixel white, opaque
		ByteArrayOutputStream img1 = new ByteArrayOutputStream();
		bitmapHeader(img1, 4, 4, 1);
		le(img1, 0x000000, 4); le(img1, 0xFFFFFF, 4);
		for (int y = 0; y < 4; y++) le(img1, 0xF0, 4);
		for (int y = 0; y < 4; y++) le(img1, 0, 4);

		ByteArrayOutputStream ico = new ByteArrayOutputStream();
		le(ico, 0, 2); le(ico, 1, 2); le(ico, 2, 2);
		int offset = 6 + 2 * 16;
		ico.write(2); ico.write(2); ico.write(0); ico.write(0); le(ico, 1, 2); le(ico, 32, 2);
		le(ico, img0.size(), 4); le(ico, offset, 4);
		ico.write(4); ico.write(4); ico.write(2); ico.write(0); le(ico, 1, 2); le(ico, 1, 2);
		le(ico, img1.size(), 4); le(ico, offset + img0.size(), 4);
		img0.writeTo(ico);
		img1.writeTo(ico);

		File file = File.createTempFile("icon", ".ico");
		file.deleteOnExit();
		Files.write(file.toPath(), ico.toByteArray());

		BufferedImage first = (BufferedImage) ImageCache.loadImage(file, 0);
		assertEquals(2, first.getWidth());
		assertEquals(0xFFFF0000, first.getRGB(0, 1));
		assertEquals(0xFF0000FF, first.getRGB(1, 0));

		BufferedImage largest = (BufferedImage) ImageCache.loadImage(file, -1);
		assertEquals(4, largest.getWidth());
		assertEquals(4, largest.getHeight());
		assertEquals(0xFFFFFFFF, largest.getRGB(3, 3));
	}
}
