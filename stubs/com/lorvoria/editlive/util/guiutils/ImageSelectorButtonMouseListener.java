// Stand-in for the commercial HTML editor component's ImageSelectorButtonMouseListener (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import java.awt.event.MouseAdapter;

public class ImageSelectorButtonMouseListener extends MouseAdapter {
    public ImageSelectorButtonMouseListener(Runnable a0) {
    }
}
