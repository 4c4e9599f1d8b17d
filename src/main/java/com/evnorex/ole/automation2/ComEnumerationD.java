/*
 * Wraps an integer COM enumeration whose named values are 0 to 4, declared out of numeric order.
 * The long and IntegerParameter constructors forward a value to ComEnumeration without comparing
 * it with these constants.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationD extends ComEnumeration {
    public static final int THREE = 3;
    public static final int TWO = 2;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int FOUR = 4;

    public ComEnumerationD(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Binds to the IntegerParameter constructor, since this is an IntegerParameter, and so
        // copies the value.
        return new ComEnumerationD(this);
    }

    public ComEnumerationD() {
    }

    public ComEnumerationD(IntegerParameter value) {
        super(value);
    }
}
