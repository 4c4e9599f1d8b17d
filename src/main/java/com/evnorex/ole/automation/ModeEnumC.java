/*
 * Wraps a COM enumeration value and names the constants 0, 1 and 2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumC extends ComEnumeration {
    public static final int MODE_ONE = 1;

    public ModeEnumC(IntegerParameter param) {
        super(param);
    }

    public ModeEnumC(long value) {
        super(value);
    }

    public ModeEnumC() {
        super();
    }

    public Object clone() {
        // Passes this to the IntegerParameter constructor, the only constructor it fits.
        return new ModeEnumC(this);
    }

    public static final int MODE_ZERO = 0;

    public static final int MODE_TWO = 2;

}
