/*
 * Wraps a COM enumeration value and names twenty constants spread between 3 and 9029 with gaps, so
 * many integers in that span, such as 7, have no name.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WindowConstants extends ComEnumeration {
    /**
     * The value goes straight to ComEnumeration; this class adds no check that it matches a named
     * constant.
     */
    public WindowConstants(long value) {
        super(value);
    }

    public static final int WINDOW_STATE_29 = 29;

    public static final int WINDOW_STATE_13 = 13;

    public static final int WINDOW_STATE_6 = 6;

    /**
     * The one constant far outside the 3 to 29 span of all the others.
     */
    public static final int WINDOW_STATE_9029 = 9029;

    public static final int WINDOW_STATE_19 = 19;

    public static final int WINDOW_STATE_21 = 21;

    public static final int WINDOW_STATE_23 = 23;

    public static final int WINDOW_STATE_22 = 22;

    public static final int WINDOW_STATE_4 = 4;

    public static final int WINDOW_STATE_10 = 10;

    public static final int WINDOW_STATE_5 = 5;

    public static final int WINDOW_STATE_20 = 20;

    public static final int WINDOW_STATE_9 = 9;

    public static final int WINDOW_STATE_18 = 18;

    public static final int WINDOW_STATE_25 = 25;

    public static final int WINDOW_STATE_3 = 3;

    public static final int WINDOW_STATE_11 = 11;

    public static final int WINDOW_STATE_28 = 28;

    public static final int WINDOW_STATE_12 = 12;

    public static final int WINDOW_STATE_16 = 16;

    @Override
    public Object clone() {
        // Passes this to the IntegerParameter constructor, the only one this object fits.
        return new WindowConstants(this);
    }

    public WindowConstants() {
        super();
    }

    public WindowConstants(IntegerParameter param) {
        super(param);
    }
}
