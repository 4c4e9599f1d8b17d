// Stand-in for the commercial HTML editor component's ImageUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Component;
import java.awt.image.BufferedImage;
import javax.swing.text.Element;

public class ImageUtils {
    public static BufferedImage createNewImage(Component a0, int a1, int a2, int a3) {
        return null;
    }

    public static Element getImageElement(HTMLPane a0) {
        return null;
    }

    public static boolean isCustomTag(Element a0) {
        return false;
    }
}
