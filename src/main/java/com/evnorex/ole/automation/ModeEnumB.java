/*
 * Wraps a COM enumeration value with named constants 1, 2 and 3; no constant names 0.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumB extends ComEnumeration {
    public static final int MODE_ONE = 1;

    public ModeEnumB() {
        super();
    }

    public Object clone() {
        // Reaches the IntegerParameter constructor, the only one this object fits.
        return new ModeEnumB(this);
    }

    public static final int MODE_THREE = 3;

    public ModeEnumB(IntegerParameter param) {
        super(param);
    }

    public ModeEnumB(long value) {
        super(value);
    }

    public static final int MODE_TWO = 2;

}
