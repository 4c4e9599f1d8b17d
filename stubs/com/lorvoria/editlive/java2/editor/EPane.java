// Stand-in for the commercial HTML editor component's EPane (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import javax.swing.JPanel;

public class EPane extends JPanel {
    public void clearUndos() {
    }

    public HTMLPane getHTMLPane() {
        return null;
    }

    public OperationManager getOperationManager() {
        return null;
    }

    public void setSource(String a0) {
    }
}
