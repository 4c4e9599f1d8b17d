// Stand-in for the JNI wrapper library's com.jniwrapper.win32.gdi.Region: a window region made from an image's opaque pixels (kept as a Java shape here).
package com.jniwrapper.win32.gdi;

import com.jniwrapper.win32.Handle;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

public class Region extends Handle {

    private final Area area;

    private Region(Area area) {
        this.area = area;
    }

    /** The region covered by the non-transparent pixels of the image. */
    public static Region createFromImage(Image image) {
        Area area = new Area();
        if (image instanceof BufferedImage) {
            BufferedImage b = (BufferedImage) image;
            for (int y = 0; y < b.getHeight(); y++) {
                int start = -1;
                for (int x = 0; x <= b.getWidth(); x++) {
                    boolean opaque = x < b.getWidth() && (b.getRGB(x, y) >>> 24) != 0;
                    if (opaque && start < 0) {
                        start = x;
                    } else if (!opaque && start >= 0) {
                        area.add(new Area(new Rectangle(start, y, x - start, 1)));
                        start = -1;
                    }
                }
            }
        } else if (image != null) {
            area.add(new Area(new Rectangle(0, 0, image.getWidth(null), image.getHeight(null))));
        }
        return new Region(area);
    }
}
