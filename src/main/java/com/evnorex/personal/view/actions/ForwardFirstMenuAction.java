/*
 * Swing action that replays a press on the menu item of the panel's bar: it builds a new
 * ACTION_PERFORMED event whose source and command are that item's own and hands it to the item's
 * handler.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import com.evnorex.personal.view.palette.editor.bar.MenuItem2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.XorStringDecoder;

/**
 * Forwards a button press to the first menu.
 * 
 */
public final class ForwardFirstMenuAction extends AbstractAction {

    private static final String name = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));

    private ColorPanel panel;

    public ForwardFirstMenuAction(ColorPanel panel) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        MenuItem2 source = panel.getBar().getMenuItem();
        String command = source.getActionCommand();
        // With the item as source and its command, the forwarded event matches one the item would
        // raise itself, and the incoming event is not passed on.
        ActionEvent toForward = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
        
        panel.getBar().getMenuItem().actionPerformed(toForward);
    }
}
