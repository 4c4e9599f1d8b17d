package com.evnorex.ui.widget;

/**
 * Draws one item of an item list.
 */
public interface ItemRenderer extends ListRenderer {
}
