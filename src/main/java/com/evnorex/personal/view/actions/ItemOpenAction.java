/*
 * Swing action labelled with a palette entry's name that, when fired, opens a model facade for its
 * item and calls setKeyAt with the entry's id and the item's value.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens an item from the color palette.
 * 
 */
public final class ItemOpenAction extends AbstractAction {

    private ColorEntry view;
    private Item node;

    public ItemOpenAction(ColorEntry view, Item node) {
        super(view.getName());
        this.view = view;
        this.node = node;
    }

    public void actionPerformed(ActionEvent event) {
        ModelFacade context = ModelFacade.openFor(node);
        context.setKeyAt(view.getId(), node.getValue());
    }
}
