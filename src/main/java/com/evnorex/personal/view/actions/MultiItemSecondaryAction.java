package com.evnorex.personal.view.actions;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.XorStringDecoder;

/**
 * Runs the second action for multiple items at the same time.
 * 
 */
public final class MultiItemSecondaryAction extends AbstractAction {

    private static final String commandKey = XorStringDecoder.decode("");

    private static LocaleStrings resources = LocaleStrings.getInstance();

    private static final String labelKey = resources.getText(XorStringDecoder.decode(""));

    private Item[] nodes;

    private ColorEntry view;

    public MultiItemSecondaryAction(ColorEntry view, Item[] nodes) {
        super(view.getName());
        this.view = view;
        this.nodes = nodes;

        String text = resources.replaceText(labelKey, XorStringDecoder.decode(""), view.getName());
        putValue(XorStringDecoder.decode(""), text);
    }

    public void actionPerformed(ActionEvent event) {
        if (nodes.length > 0) {
            ModelFacade model = ModelFacade.openFor(nodes[0]);
            model.writeAllTo(view, nodes);
        }
    }
}
