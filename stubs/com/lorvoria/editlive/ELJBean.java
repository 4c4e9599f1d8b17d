// Stand-in for the commercial HTML editor component's ELJBean (not in the tree): an HTML editor panel over HTMLPane; edits since the last setDocument or setDirty(false) make it dirty.
package com.lorvoria.editlive;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ELJBean extends JPanel {
    private final HTMLPane pane = new HTMLPane();
    private boolean dirty;

    public ELJBean(boolean applet) {
        super(new BorderLayout());
        pane.getDocument().addUndoableEditListener(e -> dirty = true);
    }

    public void init() {
        add(new JScrollPane(pane), BorderLayout.CENTER);
    }

    public String getDocument() {
        return pane.getText();
    }

    public void setDocument(String html) {
        pane.setDocument(pane.getEditorKit().createDefaultDocument());
        pane.getDocument().addUndoableEditListener(e -> dirty = true);
        pane.getDocument().putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        pane.setText(html);
        dirty = false;
    }

    public HTMLPane getHTMLPane() {
        return pane;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
