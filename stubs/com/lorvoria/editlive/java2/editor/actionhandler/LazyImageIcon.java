// Stand-in for the commercial HTML editor component's LazyImageIcon (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

import java.net.URL;
import javax.swing.ImageIcon;

public class LazyImageIcon extends ImageIcon {
    public LazyImageIcon(URL a0) {
        super(a0);
    }
}
