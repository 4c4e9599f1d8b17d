package com.evnorex.personal.view.actions;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.XorStringDecoder;

/**
 * Opens a color entry on multiple items at the same time.
 * 
 */
public final class MultiItemOpenAction extends AbstractAction {

    private ColorEntry entry;

    private static final String commandKey = XorStringDecoder.decode("");

    private static LocaleStrings resources = LocaleStrings.getInstance();

    private static final String label = resources.getText(XorStringDecoder.decode(""));

    private Item[] nodes;

    public MultiItemOpenAction(ColorEntry entry, Item[] nodes) {
        super(entry.getName());
        this.entry = entry;
        this.nodes = nodes;

        String text = resources.replaceText(label, XorStringDecoder.decode(""), entry.getName());
        putValue(XorStringDecoder.decode(""), text);
    }

    public void actionPerformed(ActionEvent event) {
        if (nodes.length == 0) {
            return;
        }
        
        ModelFacade model = ModelFacade.openFor(nodes[0]);
        model.writeAll(this.entry, this.nodes);
    }
}
