/*
 * Wraps an integer COM enumeration with just two named values, 0 and 1. The long and
 * IntegerParameter constructors hand any value to ComEnumeration unchecked, so other numbers can
 * be held as well.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationC extends ComEnumeration {
    public static final int ZERO = 0;
    public static final int ONE = 1;

    public ComEnumerationC(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Uses the IntegerParameter constructor to copy the current value.
        return new ComEnumerationC(this);
    }

    public ComEnumerationC() {
    }

    public ComEnumerationC(IntegerParameter value) {
        super(value);
    }
}
