package com.evnorex.personal.view.palette;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.nodes.ViewNameComparator;
import com.evnorex.personal.view.palette.event.ColorEntryEvent;
import com.evnorex.personal.view.palette.event.ColorPaletteListener;

import java.awt.Color;
import java.util.Collections;
import java.util.Vector;

public final class ColorPalette {

    private Vector entries = new Vector();

    private ConnectionSource source;

    private Vector listeners = new Vector();

    private static ColorPalette instance = null;

    public static synchronized ColorPalette getInstance() {
        if (instance == null) {
            instance = new ColorPalette();
        }
        return instance;
    }

    private ColorPalette() {
        source = null;
    }

    private static int compareEntries(ColorEntry e1, ColorEntry e2) {
        if (e1.getName().equals(e2.getName())) {
            return 0;
        }
        char[] c1 = e1.getName().toUpperCase().toCharArray();
        char[] c2 = e2.getName().toUpperCase().toCharArray();
        int smallest = (c1.length < c2.length) ? c1.length : c2.length;
        for (int i = 0; i < smallest; i++) {
            if (c1[i] != c2[i]) {
                return (c1[i] > c2[i]) ? 1 : -1;
            }
        }
        return (c1.length > c2.length) ? 1 : -1;
    }

    private static int insertionIndex(ColorEntry entry, Vector entries) {
        int size = entries.size(), i = size - 1, j = i, dst_index = entries.size();
        for (; i >= 0; i--, j = i) {
            if (compareEntries((ColorEntry) entries.get(j), entry) != -1) {
                --dst_index;
            } else {
                break;
            }
        }
        return dst_index;
    }

    public void setSource(ConnectionSource source) {
        entries.clear();
        this.source = source;
        for(int i = 0, j = i; i < listeners.size(); i++, j = i) {
            ((ColorPaletteListener) listeners.get(j)).onPaletteReloaded();
        }
        ModelFacade facade = ModelFacade.getFacade(source);
        Vector entries = facade.getSortedItems();
        for(int i = 0, j = i; i < entries.size(); i++, j = i) {
            addEntry((ColorEntry) entries.get(j));
        }
    }

    public void refresh() {
        if (source != null) {
            setSource(source);
        }
    }

    public void addEntry(ColorEntry entry) {
        int index = insertionIndex(entry, entries);
        entries.add(index, entry);
        Collections.sort(entries, ViewNameComparator.instance());
        ColorEntryEvent event = new ColorEntryEvent(entry, entries.indexOf(entry));
        for(int i = 0, j = i; i < listeners.size(); i++, j = i) {
            ((ColorPaletteListener) listeners.get(j)).onEntryAdded(event);
        }
    }

    public void updateEntry(ColorEntry entry) {
        removeEntry(entry);
        addEntry(entry);
        notifyEntryChanged(entry);
    }

    public void notifyEntryChanged(ColorEntry entry) {
        int index = (entry != null) ? entries.indexOf(entry) : -1;
        ColorEntryEvent event = new ColorEntryEvent(entry, index);
        for(int i = 0, j = i; i < listeners.size(); i++, j = i) {
            ((ColorPaletteListener) listeners.get(j)).onEntryChanged(event);
        }
    }

    public int getSize() {
        return entries.size();
    }

    public Color[] getColors() {
        Vector enabled = new Vector();
        for (int i = 0, j = i; i < getSize(); i++, j = i) {
            ColorEntry entry = getEntry(j);
            if (entry.getColor() != null) {
                enabled.add(new Color(entry.getColor().intValue()));
            }
        }
        Color[] colors = new Color[enabled.size()];
        System.arraycopy(enabled.toArray(), 0, colors, 0, colors.length);
        return colors;
    }

    public ColorEntry getEntry(int index) {
        if (index > -1 && index < entries.size()) {
            return (ColorEntry) entries.get(index);
        }
        return null;
    }

    public boolean containsName(String name) {
        for (int i = 0, j = i; i < entries.size(); i++, j = i) {
            if (((ColorEntry) entries.get(j)).getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public ColorEntry findByName(String name) {
        for (int i = 0, j = i; i < entries.size(); i++, j = i) {
            ColorEntry nextEntry = (ColorEntry) entries.get(j);
            if (nextEntry.getName().equalsIgnoreCase(name)) {
                return nextEntry;
            }
        }
        return null;
    }

    public void removeEntry(ColorEntry entry) {
        int index = entries.indexOf(entry);
        if (index != -1) {
            ColorEntryEvent event = new ColorEntryEvent(entry, index);
            entries.remove(index);
            Collections.sort(entries, ViewNameComparator.instance());
            for (int i = listeners.size() - 1, j = i; i >= 0; i--, j = i) {
                ((ColorPaletteListener)listeners.get(j)).onEntryRemoved(event);
            }
        }
    }

    public void addListener(ColorPaletteListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ColorPaletteListener listener) {
        listeners.remove(listener);
    }

}
