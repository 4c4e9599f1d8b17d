/*
 * Typed COM enumeration parameter with two named values: 0 for COLOR_AUTO and 1 for COLOR_BLACK.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorEnum3 extends ComEnumeration {
    public static final int COLOR_AUTO = 0;
    public static final int COLOR_BLACK = 1;

    public ColorEnum3(long val) {
        super(val);
    }

    public ColorEnum3() {
    }

    public ColorEnum3(IntegerParameter holder) {
        super(holder);
    }

    @Override
    public Object clone() {
        // Clones by passing this to the IntegerParameter constructor.
        return new ColorEnum3(this);
    }
}
