package com.evnorex.common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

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

	/** Newer favicons hold a PNG image, older ones 16 colours; a cut-off icon gives no image rather than an error. */
	@Test
	public void readsPngAndSixteenColourIconsAndRefusesTruncatedOnes() throws Exception {
		BufferedImage green = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
		green.setRGB(1, 2, 0xFF00FF00);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(green, "png", png);
		ByteArrayOutputStream ico = new ByteArrayOutputStream();
		le(ico, 0, 2); le(ico, 1, 2); le(ico, 1, 2);
		ico.write(3); ico.write(3); ico.write(0); ico.write(0); le(ico, 1, 2); le(ico, 32, 2);
		le(ico, png.size(), 4); le(ico, 6 + 16, 4);
		png.writeTo(ico);

		File file = File.createTempFile("png", ".ico");
		file.deleteOnExit();
		Files.write(file.toPath(), ico.toByteArray());
		assertEquals(0xFF00FF00, ((BufferedImage) ImageCache.loadImage(file, 0)).getRGB(1, 2));

		// 16 colours, depth from the bitmap header: the left pixel is the high half of its byte; a set mask bit shows through
		ByteArrayOutputStream four = new ByteArrayOutputStream();
		le(four, 0, 2); le(four, 1, 2); le(four, 1, 2);
		four.write(2); four.write(1); four.write(0); four.write(0); le(four, 1, 2); le(four, 4, 2);
		le(four, 40 + 64 + 8, 4); le(four, 6 + 16, 4);
		bitmapHeader(four, 2, 1, 4);
		le(four, 0, 4); le(four, 0xFF0000, 4); le(four, 0x00FF00, 4);
		for (int i = 3; i < 16; i++) le(four, 0, 4);
		le(four, 0x12, 4); le(four, 0x40, 4);
		Files.write(file.toPath(), four.toByteArray());
		BufferedImage pair = (BufferedImage) ImageCache.loadImage(file, 0);
		assertEquals(0xFFFF0000, pair.getRGB(0, 0));
		assertEquals(0x0000FF00, pair.getRGB(1, 0));

		// a bitmap entry whose pixels are cut off
		ByteArrayOutputStream cut = new ByteArrayOutputStream();
		le(cut, 0, 2); le(cut, 1, 2); le(cut, 1, 2);
		cut.write(16); cut.write(16); cut.write(0); cut.write(0); le(cut, 1, 2); le(cut, 32, 2);
		le(cut, 40 + 64, 4); le(cut, 6 + 16, 4);
		bitmapHeader(cut, 16, 16, 32);
		cut.write(new byte[64]);
		Files.write(file.toPath(), cut.toByteArray());
		assertNull(ImageCache.loadImage(file, 0));
	}
}
