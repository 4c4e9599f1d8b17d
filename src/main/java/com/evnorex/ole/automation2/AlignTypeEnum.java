/*
 * Wraps a COM enumeration value as a typed parameter. The int constants name the values 0 through
 * 4, which callers can pass to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignTypeEnum extends ComEnumeration {
    public static final int ALIGN_JUSTIFY = 2;
    public static final int ALIGN_CENTER_TYPE = 1;
    public static final int ALIGN_LEFT_TYPE = 0;
    public static final int ALIGN_DISTRIBUTE = 4;
    public static final int ALIGN_RIGHT_TYPE = 3;

    public AlignTypeEnum(long val) {
        super(val);
    }

    @Override
    public Object clone() {
        // Passes this object to the IntegerParameter constructor, so the clone is built from this
        // instance rather than from a raw number.
        return new AlignTypeEnum(this);
    }

    public AlignTypeEnum() {
    }

    public AlignTypeEnum(IntegerParameter holder) {
        super(holder);
    }
}
