// Stand-in for the commercial HTML editor component's AbstractToolbar (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.ui.toolbar;

import com.lorvoria.editlive.java2.config.ConfigItem;

public class AbstractToolbar {
    public static boolean getConfigUseLorvoriaLookAndFeel(ConfigItem a0) {
        return false;
    }
}
