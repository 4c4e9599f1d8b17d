/*
 * Callbacks ColorPalette fires: reload after clearing its entries, then add, change and remove
 * events.
 */
package com.evnorex.personal.view.palette.event;

public interface ColorPaletteListener {

    public void onPaletteReloaded();

    public void onEntryAdded(ColorEntryEvent event);

    public void onEntryChanged(ColorEntryEvent event);

    public void onEntryRemoved(ColorEntryEvent event);

}
