/*
 * Wraps a COM integer enumeration value in a JNIWrapper integer parameter and names its twelve
 * members as int constants, 1 through 12. Callers pass a constant to the long constructor or
 * compare it with a value read from an instance.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ElementTypeEnum extends ComEnumeration {
    public static final int VALUE_5 = 5;
    public static final int VALUE_9 = 9;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_10 = 10;
    public static final int VALUE_4 = 4;
    public static final int VALUE_7 = 7;
    public static final int VALUE_1 = 1;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_6 = 6;
    public static final int VALUE_8 = 8;

    public ElementTypeEnum(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so the clone is an
        // ElementTypeEnum and not just the base enumeration type.
        return new ElementTypeEnum(this);
    }

    public ElementTypeEnum() {
    }

    public ElementTypeEnum(IntegerParameter value) {
        super(value);
    }
}
