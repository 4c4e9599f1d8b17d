// Stand-in for the JNI wrapper library's com.jniwrapper.win32.gdi.Region: a window region made from an image, which only a native window (none on this host) can take.
package com.jniwrapper.win32.gdi;

import com.jniwrapper.win32.Handle;
import java.awt.Image;

public class Region extends Handle {

    private Region() {
    }

    /** A region handle for the image's opaque pixels; no native region can be made on this host. */
    public static Region createFromImage(Image image) {
        return new Region();
    }
}
