/*
 * Holds one COM enumeration value as an integer parameter, with three named members, 0 through 2,
 * to pass to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LoadStateEnum extends ComEnumeration {
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;

    public LoadStateEnum() {
    }

    public LoadStateEnum(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Goes through the IntegerParameter constructor so the copy stays a LoadStateEnum.
        return new LoadStateEnum(this);
    }

    public LoadStateEnum(IntegerParameter value) {
        super(value);
    }
}
