// Stand-in for the commercial HTML editor component's LorvoriaImageView (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.util.guiutils.ViewUtils;
import java.awt.Image;
import java.awt.Rectangle;
import javax.swing.text.Element;
import javax.swing.text.html.ImageView;

public class LorvoriaImageView extends ImageView {
    public LorvoriaImageView(Object a0, Element a1, ViewUtils a2) {
        super(a1);
    }

    public Image image;

    public boolean imageLoaded;

    public boolean loadPending;

    public Rectangle getCurrentAllocation() {
        return null;
    }

    public void resetCurrentAllocation() {
    }
}
