package com.evnorex.common.crypto;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import unnamed.XorStringDecoder;

public final class IcoReader {
		private static final int ENTRY_SIZE = 16; // bytes
		private static final int HEADER_SIZE = 6; // bytes
        private static final int BITMAP_HEADER_SIZE = 40; // bytes
        private byte[] data = new byte[0];
        
        private int[] bitDepths;
        private int imageCount;
        private BufferedImage[] images;


        public IcoReader(final File file) throws UtilityException, IOException {
        	this(file.getAbsolutePath());
        }

        public BufferedImage getImage(final int n) {
                if ((n < 0) || (n >= this.imageCount))
                        throw new IllegalArgumentException(XorStringDecoder.decode(""));
                return this.images[n];
        }

        public IcoReader(final InputStream in) throws UtilityException, IOException {
            try {
                this.readFully(in);
                this.parse();
            } finally {
                try {
                    in.close();
                } catch (final IOException ex) {
                }
            }
        }

        public IcoReader(final URL url) throws UtilityException, IOException {
            this(url.openStream());
        }

        public int getImageCount() {
                return this.imageCount;
        }

        private void parse() throws UtilityException, IOException {
                this.checkRange(0, HEADER_SIZE);
                if ((this.data[2] != 1)
                                || (this.data[3] != 0))
                        throw new UtilityException(XorStringDecoder.decode(""));
                this.imageCount = this.unsignedByte(this.data[5]);
                this.imageCount <<= 8;
                this.imageCount |= this.unsignedByte(this.data[4]);
                this.checkRange(HEADER_SIZE, this.imageCount * ENTRY_SIZE);

                this.images = new BufferedImage[this.imageCount];
                this.bitDepths = new int[this.imageCount];

                // read entries
                for (int i = 0; i < this.imageCount; i++) {
                        // read directory entry
                        int width = this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE)]);
                        int height = this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 1]);

                        this.bitDepths[i] = this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 2]);

                        // read size
                        int size = this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 11]);
                        size <<= 8;
                        size |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 10]);
                        size <<= 8;
                        size |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 9]);
                        size <<= 8;
                        size |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 8]);

                        // read offset
                        int offset = this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 15]);
                        offset <<= 8;
                        offset |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 14]);
                        offset <<= 8;
                        offset |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 13]);
                        offset <<= 8;
                        offset |= this.unsignedByte(this.data[HEADER_SIZE + (i * ENTRY_SIZE) + 12]);
                        this.checkRange(offset, 4);
                        // check for BMP signature
                        if ((this.data[offset] == BITMAP_HEADER_SIZE)
                                        && (this.data[offset + 1] == 0)
                                        && (this.data[offset + 2] == 0)
                                        && (this.data[offset + 3] == 0))
                        {
                                this.checkRange(offset, BITMAP_HEADER_SIZE);
                                // read image size
                                int imageWidth = this.unsignedByte(this.data[offset + 7]);
                                imageWidth <<= 8;
                                imageWidth |= this.unsignedByte(this.data[offset + 6]);
                                imageWidth <<= 8;
                                imageWidth |= this.unsignedByte(this.data[offset + 5]);
                                imageWidth <<= 8;
                                imageWidth |= this.unsignedByte(this.data[offset + 4]);

                                if (width == 0)
                                        width = imageWidth;

                                int imageHeight = this.unsignedByte(this.data[offset + 11]);
                                imageHeight <<= 8;
                                imageHeight |= this.unsignedByte(this.data[offset + 10]);
                                imageHeight <<= 8;
                                imageHeight |= this.unsignedByte(this.data[offset + 9]);
                                imageHeight <<= 8;
                                imageHeight |= this.unsignedByte(this.data[offset + 8]);

                                if (height == 0)
                                        height = imageHeight >> 1; // divide by 2; height includes the XOR mask and the AND mask

                                // read planes
                                int planes = this.unsignedByte(this.data[offset + 13]);
                                planes <<= 8;
                                planes |= this.unsignedByte(this.data[offset + 12]);

                                // read bits/pixel
                                int bpp = this.unsignedByte(this.data[offset + 15]);
                                bpp <<= 8;
                                bpp |= this.unsignedByte(this.data[offset + 14]);
                                if (this.bitDepths[i] == 0) {
                                        // calculate color depth
                                        if (planes == 1)
                                                if (bpp == 1)
                                                        this.bitDepths[i] = 2;
                                                else if (bpp == 4)
                                                        this.bitDepths[i] = 16;
                                                else if (bpp == 8)
                                                        this.bitDepths[i] = 256;
                                                else if (bpp == 32)
                                                        ; // TRUE COLOR doesn't use palette
                                                else
                                                        this.bitDepths[i] = (int) Math.pow(2, bpp);
                                        else
                                                this.bitDepths[i] = (int) Math.pow(2, bpp * planes);
                                }
                                // check if icon size is possible
                                if ((width <= 0)
                                                || (height <= 0)
                                                || (width > 1024)
                                                || (height > 1024))
                                        throw new UtilityException(new StringBuilder().append(XorStringDecoder.decode("")).append(width).append(XorStringDecoder.decode("")).append(height).append(XorStringDecoder.decode("")).toString());
                                this.images[i] = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                                offset += BITMAP_HEADER_SIZE;
                                
                                // read palette
                                // color table precedes bitmap
                                if (this.bitDepths[i] == 2) {
                                        final int paletteOffset = offset;
                                        offset += 0x2 * 4;
                                        final int lineWidth = this.scanlineStride(width, 1);

                                        // scanlines are actually in bottom-up order: reverse readout of rows
                                        int bitmaskoffset = offset + (lineWidth * height);
                                        this.checkRange(paletteOffset, 0x2 * 4);
                                        this.checkRange(offset, lineWidth * height);
                                        this.checkRange(bitmaskoffset, lineWidth * height);
                                        final int[] masks = new int[]{0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
                                        for (int y = 0; y < height; y++)
                                                for (int x = 0; x < width; x++) {
                                                        // see the relevant bit
                                                        final int color = ((this.unsignedByte(this.data[offset + (y * lineWidth) + (x / 8)]) & masks[x % 8]) != 0) ? 1 : 0;

                                                        // construct color
                                                        int c = 0;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 2]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 1]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4)]);
                                                        
                                                        if ((this.unsignedByte(this.data[bitmaskoffset + (y * lineWidth) + (x / 8)]) & masks[x % 8]) != 0) {
                                                        		this.images[i].setRGB(x, height - y - 1, c);
                                                        } else {
                                                        		this.images[i].setRGB(x, height - y - 1, 0xFF000000 | c);
                                                        }
                                                }
                                } else if (this.bitDepths[i] == 16) {
                                        final int paletteOffset = offset;
                                        offset += 0x10 * 4;
                                        final int lineWidth = this.scanlineStride(width, 4);

                                        // see above
                                        int bitmaskoffset = offset + (lineWidth * height);
                                        this.checkRange(paletteOffset, 0x10 * 4);
                                        this.checkRange(offset, lineWidth * height);
                                        this.checkRange(bitmaskoffset, this.scanlineStride(width, 1) * height);
                                        final int[] masks = new int[]{0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
                                        for (int y = 0; y < height; y++)
                                                for (int x = 0; x < width; x++) {
                                                        int color;
                                                        if ((x & 1) == 0) {
                                                                // high-order bits
                                                                color = this.unsignedByte(this.data[offset + (y * lineWidth) + (x / 2)]);
                                                                color >>= 4;
                                                        } else {
                                                                // low-order bits
                                                                color = this.unsignedByte(this.data[offset + (y * lineWidth) + (x / 2)]) & 0x0F;
                                                        }

                                                        // construct color
                                                        int c = 0;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 2]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 1]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4)]);

                                                        // see above
                                                        if ((this.unsignedByte(this.data[bitmaskoffset + (y * this.scanlineStride(width, 1)) + (x / 8)]) & masks[x % 8]) != 0)
                                                        		this.images[i].setRGB(x, height - y - 1, c);
                                                        else
                                                        		this.images[i].setRGB(x, height - y - 1, 0xFF000000 | c);
                                                }
                                } else if (this.bitDepths[i] == 256) {
                                        final int paletteOffset = offset;
                                        offset += 0x100 * 4;
                                        final int lineWidth = this.scanlineStride(width, 8);

                                        // see above
                                        int bitmaskoffset = offset + (lineWidth * height);
                                        this.checkRange(paletteOffset, 0x100 * 4);
                                        this.checkRange(offset, lineWidth * height);
                                        this.checkRange(bitmaskoffset, this.scanlineStride(width, 1) * height);
                                        final int[] masks = new int[]{0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
                                        for (int y = 0; y < height; y++)
                                                for (int x = 0; x < width; x++) {
                                                        final int color = this.unsignedByte(this.data[offset + (y * lineWidth) + x]);
                                                        
                                                        // construct color
                                                        int c = 0;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 2]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4) + 1]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[paletteOffset + (color * 0x4)]);

                                                        if ((this.unsignedByte(this.data[bitmaskoffset + (y * this.scanlineStride(width, 1)) + (x / 8)]) & masks[x % 8]) != 0)
                                                        		this.images[i].setRGB(x, height - y - 1, c);
                                                        else
                                                        		this.images[i].setRGB(x, height - y - 1, 0xFF000000 | c);
                                                }
                                } else if (this.bitDepths[i] == 0) {
                                        // True color images...
                                        final int lineWidth = this.scanlineStride(width, 32);
                                        this.checkRange(offset, lineWidth * height);

                                        for (int y = 0; y < height; y++)
                                                for (int x = 0; x < width; x++) {
                                                        int c = this.unsignedByte(this.data[offset + (y * lineWidth) + (x * 4) + 3]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[offset + (y * lineWidth) + (x * 4) + 2]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[offset + (y * lineWidth) + (x * 4) + 1]);
                                                        c <<= 8;
                                                        c |= this.unsignedByte(this.data[offset + (y * lineWidth) + (x * 4)]);

                                                        this.images[i].setRGB(x, height - y - 1, c);
                                                }
                                }
                        } // image type is BMP
                        else if ((this.data.length - offset >= 8)
                                        && (this.unsignedByte(this.data[offset]) == 0x89) 
                                     && (this.data[offset + 1] == 'P')
                                        && (this.data[offset + 2] == 'N')
                                        && (this.data[offset + 3] == 'G')
                                        && (this.data[offset + 4] == 0x0D)
                                        && (this.data[offset + 5] == 0x0A)
                                        && (this.data[offset + 6] == 0x1A)
                                        && (this.data[offset + 7] == 0x0A))
                        {
                                // PNG image
                                this.checkRange(offset, size);
                                final ByteArrayInputStream bais = new ByteArrayInputStream(this.data, offset, size);
                                this.images[i] = ImageIO.read(bais);
                        } else {
                                throw new UtilityException(XorStringDecoder.decode(""));
                        }
                }

                // help the GC
                this.data = null;
        }

        private void checkRange(final int start, final int length) throws UtilityException {
                if ((start < 0) || (length < 0) || (start > this.data.length - length))
                        throw new UtilityException("Icon data is truncated");
        }

        private int unsignedByte(final byte x) {
                if (x < 0)
                        return 256 + x;
                else
                        return x;
        }

        private void readFully(final InputStream in) throws IOException {
                int read;
                while ((read = in.available()) != 0) {
                    byte[] old = this.data;
                    this.data = new byte[this.data.length + read];
                    System.arraycopy(old, 0, this.data, 0, old.length);
                    in.read(this.data, old.length, read);
                }
        }
        

        private int scanlineStride(final int width, final int bpp) {
                // bits per line, rounded up to whole 32-bit words, in bytes

                int lineWidth = width * bpp;
                lineWidth = (lineWidth + 31) / 32;
                lineWidth *= 4;
                return lineWidth;
        }

        
        public BufferedImage getLargestImage() {
            long largestBound = 0;
            BufferedImage largest = null;
            for (int i = 0; i < this.imageCount; i++) {
                long imageBound = this.images[i].getWidth() * this.images[i].getHeight();
                if (imageBound > largestBound) {
                    largest = this.images[i];
                    largestBound = imageBound;
                }
            }
            return largest;
        }

        public IcoReader(final String filename) throws UtilityException, IOException {
                this(new FileInputStream(filename));
        }

        public int getBitDepth(int n) {
            if ((n < 0) || (n >= imageCount)) {
                throw new IllegalArgumentException(XorStringDecoder.decode(""));
            }
            return bitDepths[n];
        }

        public void flushExcept(Image except) {
            for (int i = 0; i < imageCount; i++) {
                if (images[i] != except) {
                    images[i].flush();
                }
            }
        }

}
