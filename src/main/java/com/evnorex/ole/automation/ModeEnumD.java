/*
 * Wraps a COM enumeration value that names just two constants, 0 and 1.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumD extends ComEnumeration {

    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public ModeEnumD(long value) {
        super(value);
    }

    public ModeEnumD() {
        super();
    }

    public ModeEnumD(IntegerParameter param) {
        super(param);
    }

    public Object clone() {
        // Passes this to the IntegerParameter constructor, the only one it fits.
        return new ModeEnumD(this);
    }
}
