package com.evnorex.core.ui.widget;

/**
 * The board's cursor tool: keeps whether the items under it must be drawn anew.
 */
public final class CursorTool {

    private boolean stale;

    private int repaintCount;

    /** Marks the items as needing a repaint. */
    public void refresh() {
        stale = true;
    }

    public void repaintItems() {
        if (stale) {
            repaintCount++;
            stale = false;
        }
    }

    public void reset() {
        stale = false;
        repaintCount = 0;
    }
}
