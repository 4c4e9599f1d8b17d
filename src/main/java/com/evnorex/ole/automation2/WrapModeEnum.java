/*
 * Typed COM enumeration parameter with three named values: WRAP_NONE at 0, WRAP_TIGHT at 1 and
 * WRAP_SQUARE at 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WrapModeEnum extends ComEnumeration {
    public static final int WRAP_TIGHT = 1;
    public static final int WRAP_NONE = 0;
    public static final int WRAP_SQUARE = 2;

    public WrapModeEnum() {
    }

    @Override
    public Object clone() {
        // Clones by passing this to the IntegerParameter constructor.
        return new WrapModeEnum(this);
    }

    public WrapModeEnum(IntegerParameter holder) {
        super(holder);
    }

    public WrapModeEnum(long val) {
        super(val);
    }
}
