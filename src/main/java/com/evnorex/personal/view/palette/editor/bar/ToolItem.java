/*
 * Button that removes each selected palette entry from the model through ModelFacade and then from
 * the panel's palette. It listens to its own clicks and reads the selection from the panel at
 * click time.
 */
package com.evnorex.personal.view.palette.editor.bar;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Deletes the selected tag/type entries from the brain and from the palette.
 */
public final class ToolItem extends JButton implements ActionListener {

    private final MainWindow context;

    private final ColorPanel panel;

    public ToolItem(MainWindow context, ColorPanel panel) {
        super(UIManager.getIcon("InternalFrame.closeIcon"));
        this.context = context;
        this.panel = panel;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        // A null selection ends the click with nothing removed.
        int[] rows = panel.getSelectedRows();
        if (rows == null) {
            return;
        }
        // All rows are turned into entries before anything is removed, so these lookups never see
        // a palette already changed by the loop below.
        Vector selected = new Vector();
        for (int i = 0; i < rows.length; i++) {
            ColorEntry entry = panel.getEntryAt(rows[i]);
            // Rows that resolve to no entry are skipped.
            if (entry != null) {
                selected.add(entry);
            }
        }
        ModelFacade facade = ModelFacade.getFacade(context);
        for (int i = 0; i < selected.size(); i++) {
            ColorEntry entry = (ColorEntry) selected.get(i);
            // The model is addressed by the entry's int id boxed as an Integer; the palette entry
            // goes right after.
            facade.removeById(Integer.valueOf(entry.getId()));
            panel.getPalette().removeEntry(entry);
        }
    }
}
