/*
 * Holds a COM enumeration value with four constants, FIRST 0 through FOURTH 3; they are declared
 * out of numeric order, which has no effect because each value is written out explicitly.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumFour
        extends ComEnumeration {
    public ComEnumFour(final long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumFour(this);
    }

    public ComEnumFour() {
    }

    public ComEnumFour(final IntegerParameter value) {
        super(value);
    }

    public static final int THIRD = 0x2;
    public static final int SECOND = 0x1;
    public static final int FIRST = 0x0;
    public static final int FOURTH = 0x3;
}
