/*
 * Wraps an integer COM enumeration whose named values are 0 to 3. The long and IntegerParameter
 * constructors pass any value straight to ComEnumeration without checking it against the
 * constants.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationB extends ComEnumeration {
    public static final int TWO = 2;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int THREE = 3;

    public ComEnumerationB() {
    }

    public ComEnumerationB(long value) {
        super(value);
    }

    public ComEnumerationB(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Resolves to the IntegerParameter constructor, the closest match for this, so the clone
        // holds the same value.
        return new ComEnumerationB(this);
    }
}
