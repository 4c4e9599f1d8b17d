/*
 * Wraps a COM enumeration integer with five named members, 0 through 4, that callers pass to the
 * long constructor or compare with an instance's value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ScrollModeEnum2 extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public ScrollModeEnum2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Builds the copy through the IntegerParameter constructor, keeping the ScrollModeEnum2
        // class.
        return new ScrollModeEnum2(this);
    }

    public ScrollModeEnum2() {
    }

    public ScrollModeEnum2(IntegerParameter value) {
        super(value);
    }
}
