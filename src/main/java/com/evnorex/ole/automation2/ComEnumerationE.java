/*
 * Wraps an integer COM enumeration whose named values are 0, 1 and 2. The long and
 * IntegerParameter constructors forward any value to ComEnumeration unchanged, including numbers
 * outside that set.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationE extends ComEnumeration {
    public static final int ZERO = 0;
    public static final int TWO = 2;
    public static final int ONE = 1;

    public ComEnumerationE(long value) {
        super(value);
    }

    public ComEnumerationE() {
    }

    public ComEnumerationE(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        // The IntegerParameter constructor is the one chosen here, so the clone keeps this value.
        return new ComEnumerationE(this);
    }
}
