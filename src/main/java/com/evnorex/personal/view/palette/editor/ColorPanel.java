/*
 * Places a ColorBar and a TileGrid for one ColorPalette in a border layout and registers the grid
 * as the palette's listener, so palette events reach it directly. Selection and entry lookups are
 * forwarded to the grid, while the count comes from the palette. Resizes pass the inner width to
 * the bar, and a stored theme is reapplied to the grid's selection.
 */
package com.evnorex.personal.view.palette.editor;

import com.evnorex.id.Value;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.palette.editor.bar.ColorBar;
import com.evnorex.personal.view.tilegrid.TileGrid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class ColorPanel extends JPanel implements ComponentListener {

    private int lastWidth;

    private MainWindow context;

    private ColorPalette palette;

    /**
     * Public; ColorEntryEditor reaches it to relayout after each save.
     */
    public TileGrid entryList;

    private ColorBar bar;

    /**
     * Null until setTheme; applyTheme passes it to the grid as is.
     */
    private Value theme;

    /**
     * Null when there is no grid, otherwise whatever the grid reports as selected.
     */
    public ColorEntry getSelectedEntry() {
        if (entryList == null) {
            return null;
        }
        return entryList.getSelectedTag();
    }

    /**
     * Counted from the palette, while getEntryAt reads the grid.
     */
    public int getEntryCount() {
        return palette.getSize();
    }

    public ColorEntry getEntryAt(int index) {
        return entryList.getTag(index);
    }

    public int[] getSelectedRows() {
        if (entryList == null) {
            return null;
        }
        return entryList.getSelectedIndices();
    }

    public ColorBar getBar() {
        return bar;
    }

    public ColorPalette getPalette() {
        return palette;
    }

    public ColorPanel(MainWindow context, ColorPalette palette) {
        this.palette = palette;
        this.bar = new ColorBar(context, this);
        this.entryList = new TileGrid(this);
        this.theme = null;
        this.lastWidth = 0;
        this.context = context;
        setLayout(new BorderLayout());
        add(bar, XorStringDecoder.decode(""));
        add(entryList, XorStringDecoder.decode(""));
        this.palette.addListener(this.entryList);
        addComponentListener(this);
    }

    public void applyTheme() {
        entryList.refreshSelection(theme);
    }

    /**
     * Skips setAccent when the grid's background already equals the accent.
     */
    public void setSelectedColor(Color accent) {
        if (!entryList.background.equals(accent)) {
            entryList.setAccent(accent);
        }
    }

    public void setTheme(Value theme) {
        this.theme = theme;
        applyTheme();
    }

    public MainWindow getContext() {
        return context;
    }

    /**
     * Acts only when the inner width changes; e.g. width 400 with insets 5 and 5 gives 390, and a
     * later height-only resize leaves 390 and does nothing.
     */
    public void componentResized(ComponentEvent event) {
        Dimension size = getSize();
        Insets insets = getInsets();
        int width = size.width - insets.left - insets.right;
        if (width != lastWidth) {
            lastWidth = width;
            bar.setWidth(lastWidth);
            validate();
        }
    }

    public void componentHidden(ComponentEvent event) {
        // noop
    }

    public void componentShown(ComponentEvent event) {
        // noop
    }

    public void componentMoved(ComponentEvent event) {
        // noop
    }

}
