/*
 * Holds display labels for flag values in a table filled once at class load and keyed by the
 * flag's decimal string, so labelFor(3) looks up "3". A flag with no entry yields null.
 */
package com.evnorex.graph.rule;

import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class FlagPresets {

    private static Hashtable labels = new Hashtable();

    static {
        labels.put(Integer.toString(0), XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$

        labels.put(Integer.toString(Flags.BIT_1), XorStringDecoder.decode(""));

        labels.put(Integer.toString(Flags.BIT_3), XorStringDecoder.decode(""));

        labels.put(Integer.toString(Flags.BIT_11), XorStringDecoder.decode(""));

        labels.put(Integer.toString(Flags.BIT_27), XorStringDecoder.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return integer array of preset constants
     */
    public static int[] presets() {
        // Returns Flags.PRESETS itself, whose values 0, 1, 1|3 = 3 and 1|3|11 = 11 each have a
        // label in the table.
        return Flags.PRESETS;
    }

    /**
     * @param flag
     * @return appropriate label for flag
     */
    public static String labelFor(final int flag) {
        return (String) labels.get(Integer.toString(flag));
    }
}
