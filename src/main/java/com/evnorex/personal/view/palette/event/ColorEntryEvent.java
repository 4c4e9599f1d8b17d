/*
 * Carries a ColorEntry and its index from ColorPalette to listeners; the index is -1 when
 * notifyEntryChanged finds no entry.
 */
package com.evnorex.personal.view.palette.event;

import com.evnorex.personal.view.palette.ColorEntry;

public final class ColorEntryEvent {

    private int index;

    private ColorEntry entry;

    public ColorEntryEvent(ColorEntry entry, int index) {
        this.entry = entry;
        this.index = index;
    }

    public ColorEntry getEntry() {
      return entry;
    }

    public int getIndex() {
      return index;
    }

}
