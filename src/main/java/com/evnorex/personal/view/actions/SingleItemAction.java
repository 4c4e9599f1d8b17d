/*
 * Swing action labelled with a palette entry's name that, when fired, opens a model facade for its
 * item and calls setNodeAt with the entry's id and the item's value.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Applies a palette entry to the value of an item.
 * 
 */
public final class SingleItemAction extends AbstractAction {

    private ColorEntry view;
    private Item node;

    public SingleItemAction(ColorEntry view, Item node) {
        super(view.getName());
        this.view = view;
        this.node = node;
    }

    public void actionPerformed(ActionEvent event) {
        ModelFacade context = ModelFacade.openFor(node);
        context.setNodeAt(view.getId(), node.getValue());
    }
}
