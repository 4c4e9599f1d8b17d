// Stand-in for the commercial HTML editor component's OkCancelDialogBase (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.ui;

import java.awt.Frame;
import java.awt.event.ActionListener;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class OkCancelDialogBase extends JDialog {
    public OkCancelDialogBase(Object a0) {
    }

    public OkCancelDialogBase(Frame a0, Object a1) {
    }

    public void addDialogSaveListener(ActionListener a0) {
    }

    public JPanel createButtonPanel() {
        return null;
    }

    public boolean isOk() {
        return false;
    }
}
