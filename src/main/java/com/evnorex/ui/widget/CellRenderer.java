package com.evnorex.ui.widget;

/**
 * Draws one result of a search list.
 */
public interface CellRenderer extends ListRenderer {
}
