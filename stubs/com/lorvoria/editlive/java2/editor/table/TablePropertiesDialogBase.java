// Stand-in for the commercial HTML editor component's TablePropertiesDialogBase (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.color.ColorPickerComponent;
import java.awt.Component;
import java.awt.Frame;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class TablePropertiesDialogBase extends JDialog {
    public TablePropertiesDialogBase(Frame a0, EditorCommandHandler a1) {
    }

    public JCheckBox backgroundCheckBox;

    public Object backgroundChooser;

    public JTextField backgroundField;

    public ColorPickerComponent colorChooser;

    public EditorCommandHandler editorCommandHandler;

    public LorvoriaHTMLDocument htmlDoc;

    public Component createSpacer() {
        return null;
    }

    public String getSelectedColor() {
        return null;
    }
}
