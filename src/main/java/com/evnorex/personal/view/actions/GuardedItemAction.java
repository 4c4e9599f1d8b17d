/*
 * Swing action bound to one graph item. Its tooltip names the item. When pressed, it shows an
 * error dialog titled with the application name if the palette already holds that name, and
 * otherwise opens a model facade for the item and passes the item to it.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.palette.ColorPalette;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import unnamed.XorStringDecoder;

/**
 * Opens an item unless the palette already contains its name.
 * If it does, displays a message box instead.
 * 
 */
public final class GuardedItemAction extends AbstractAction {

    private Item node;

    private static final String nameKey = XorStringDecoder.decode("");

    private static LocaleStrings resources = LocaleStrings.getInstance();

    private static final String name = resources.getText(XorStringDecoder.decode(""));

    private static final String tooltipFormat = resources.getText(XorStringDecoder.decode(""));
    
    private static final String messageFormat = resources.getText(XorStringDecoder.decode(""));

    public GuardedItemAction(Item node) {
        super(name);
        this.node = node;
        // The tooltip is the localized format with its placeholder replaced by the item's name,
        // stored as an action property.
        String text = resources.replaceText(tooltipFormat, XorStringDecoder.decode(""), node.getName());
        putValue(XorStringDecoder.decode(""), text);
    }

    public void actionPerformed(ActionEvent event) {
        // The check is by name only, so any item whose name is already in the palette is refused,
        // whatever its value.
        if (ColorPalette.getInstance().containsName(node.getName())) {
            String message = resources.replaceText(messageFormat, XorStringDecoder.decode(""), node.getName());
            String title = Launcher.getAppTitle();
            Launcher.showMessageWithType(message, title, JOptionPane.ERROR_MESSAGE);
        } else {
            ModelFacade context = ModelFacade.openFor(node);
            context.isStored(node);
        }
    }
}
