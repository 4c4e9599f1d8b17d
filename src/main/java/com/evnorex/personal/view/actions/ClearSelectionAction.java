package com.evnorex.personal.view.actions;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.XorStringDecoder;

/**
 * Deletes a color entry from the color palette.
 * 
 */
public final class ClearSelectionAction extends AbstractAction {

    private static LocaleStrings resources = LocaleStrings.getInstance();

    private static final String name = resources.getText(XorStringDecoder.decode(""));

    private ColorPanel panel;

    public ClearSelectionAction(ColorPanel panel) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        ColorEntry entry = panel.getSelectedEntry();
        if (entry == null) {
            return;
        }
        
        ModelFacade model = ModelFacade.create(panel.getContext());
        if (model.isAttached(entry)) {
            panel.entryList.relayout();
        }
    }
}
