package com.evnorex.personal.view.palette.editor.bar;

import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.editor.ColorPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Button bar above the tag/type list: edits or deletes the selected entries.
 */
public final class ColorBar extends JPanel {

    private final MenuItem2 menuItem;

    private final ToolItem toolItem;

    public ColorBar(MainWindow context, ColorPanel panel) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.menuItem = new MenuItem2(context, panel);
        this.toolItem = new ToolItem(context, panel);
        add(menuItem);
        add(toolItem);
    }

    /** The item that edits the selected entry. */
    public MenuItem2 getMenuItem() {
        return menuItem;
    }

    /** The item that deletes the selected entries. */
    public ToolItem getToolItem() {
        return toolItem;
    }

    /** Fits the bar to the width of the panel. */
    public void setWidth(int width) {
        setPreferredSize(new Dimension(width, super.getPreferredSize().height));
        revalidate();
    }
}
