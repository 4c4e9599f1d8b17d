/*
 * Typed COM enumeration parameter with three named values: SCALE_NONE at 0, SCALE_FIT at 1 and
 * SCALE_FULL at 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ScaleEnum extends ComEnumeration {
    public static final int SCALE_FIT = 1;
    public static final int SCALE_NONE = 0;
    public static final int SCALE_FULL = 2;

    public ScaleEnum(IntegerParameter holder) {
        super(holder);
    }

    public ScaleEnum(long val) {
        super(val);
    }

    public ScaleEnum() {
    }

    @Override
    public Object clone() {
        // Clones by passing this to the IntegerParameter constructor.
        return new ScaleEnum(this);
    }
}
