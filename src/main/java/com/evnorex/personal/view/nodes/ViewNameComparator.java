/*
 * Orders palette entries by name with NaturalKey.compareIgnoreCase. A single shared instance
 * serves all callers, such as the sort in filterAndSort.
 */
package com.evnorex.personal.view.nodes;

import com.evnorex.common.crypto.NaturalKey;
import com.evnorex.personal.view.palette.ColorEntry;

import java.util.Comparator;

/**
 * Compares view entries by their names.
 */
public final class ViewNameComparator implements Comparator<ColorEntry> {

    public int compare(ColorEntry one, ColorEntry two) {
        return NaturalKey.compareIgnoreCase(one.getName(), two.getName());
    }

    public static ViewNameComparator instance() {
        return instance;
    }

    /**
     * The field is set during class initialization, before any call to instance() can run, so
     * instance() returns this object.
     */
    private static final ViewNameComparator instance = new ViewNameComparator();
}
