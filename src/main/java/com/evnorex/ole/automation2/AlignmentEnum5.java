/*
 * Typed COM enumeration parameter with named constants for 0 to 3, where 0 is ALIGN_NONE. Callers
 * pass one of these values to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum5 extends ComEnumeration {
    public static final int ALIGN_NONE = 0;
    public static final int ALIGN_RIGHT = 3;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_LEFT = 1;

    public AlignmentEnum5() {
    }

    public AlignmentEnum5(long val) {
        super(val);
    }

    @Override
    public Object clone() {
        // Goes through the IntegerParameter constructor, with this instance as the holder.
        return new AlignmentEnum5(this);
    }

    public AlignmentEnum5(IntegerParameter holder) {
        super(holder);
    }
}
