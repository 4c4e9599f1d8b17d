// Stand-in for the commercial HTML editor component's HyperlinkDialogComponent (not in the tree): only the members its callers use.
package com.lorvoria.editlive.custom;

import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.JComponent;

public class HyperlinkDialogComponent {
    public void cleanUp() {
    }

    public Map getAttributeMap(HashMap a0) {
        return null;
    }

    public Icon getButtonImage() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public JComponent getJComponent() {
        return null;
    }

    public void setActive(boolean a0) {
    }

    public void setHyperlinkDialog(Object a0) {
    }
}
