/*
 * Holds one COM enumeration value as an integer parameter, with five named members, 0 through 4,
 * that can be handed to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FocusModeEnum extends ComEnumeration {
    public static final int VALUE_2 = 2;
    public static final int VALUE_0 = 0;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_1 = 1;

    public FocusModeEnum(IntegerParameter value) {
        super(value);
    }

    public FocusModeEnum(long value) {
        super(value);
    }

    public FocusModeEnum() {
    }

    @Override
    public Object clone() {
        // Copies through the IntegerParameter constructor so the result keeps the FocusModeEnum
        // class.
        return new FocusModeEnum(this);
    }
}
