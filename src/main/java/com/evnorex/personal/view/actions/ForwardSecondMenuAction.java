/*
 * Swing action that replays a press on the tool item of the panel's bar, building an
 * ACTION_PERFORMED event with that item as source and its action command, then passing it to the
 * item's handler.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import com.evnorex.personal.view.palette.editor.bar.ToolItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.XorStringDecoder;

/**
 * Forwards a button press to the second menu.
 * 
 */
public final class ForwardSecondMenuAction extends AbstractAction {

    private static final String name = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));

    private ColorPanel panel;

    public ForwardSecondMenuAction(ColorPanel panel) {
        super(name);
        this.panel = panel;

    }

    public void actionPerformed(ActionEvent event) {
        ToolItem source = panel.getBar().getToolItem();
        String command = source.getActionCommand();
        // Only the rebuilt event reaches the tool item, so its handler sees itself as the source
        // rather than this action's trigger.
        ActionEvent toForward = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);

        panel.getBar().getToolItem().actionPerformed(toForward);
    }
}
