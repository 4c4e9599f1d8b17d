/*
 * Button that shows an editor for the palette panel's selected colour entry inside a plain message
 * dialog. The window and panel are fixed at construction and handed on to the editor, and the
 * button listens to its own clicks.
 */
package com.evnorex.personal.view.palette.editor.bar;

import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.editor.ColorEntryEditor;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.JOptionPane;

/**
 * Opens the entry editor (name, enabled, color) of the selected tag/type
 * entry; the editor saves each change as it is made.
 */
public final class MenuItem2 extends JButton implements ActionListener {

    private final MainWindow context;

    private final ColorPanel panel;

    public MenuItem2(MainWindow context, ColorPanel panel) {
        super(UIManager.getIcon("FileChooser.detailsViewIcon"));
        this.context = context;
        this.panel = panel;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        ColorEntry entry = panel.getSelectedEntry();
        // With nothing selected the click does nothing.
        if (entry == null) {
            return;
        }
        // showMessageDialog is modal, so this returns after the dialog closes; the entry's name
        // becomes the dialog title.
        JOptionPane.showMessageDialog(panel, new ColorEntryEditor(context, panel, entry), entry.getName(),
                JOptionPane.PLAIN_MESSAGE);
    }
}
