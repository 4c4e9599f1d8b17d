/*
 * Wraps a COM enumeration value and names three constants: 0, 1 and 2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumA extends ComEnumeration {
    public ModeEnumA(long value) {
        super(value);
    }

    public ModeEnumA() {
        super();
    }

    public static final int MODE_ONE = 1;

    public ModeEnumA(IntegerParameter param) {
        super(param);
    }

    public static final int MODE_ZERO = 0;

    /**
     * Passes this to the IntegerParameter constructor, the only one this object fits.
     */
    public Object clone() {
        return new ModeEnumA(this);
    }

    public static final int MODE_TWO = 2;

}
