/*
 * Defines a ComEnumeration holding one integer value, with seven named constants 0 through 6 and
 * constructors from a long, an IntegerParameter, or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlItemType extends ComEnumeration {
    
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;

    /**
     * Nothing in this class checks that data matches one of the constants.
     */
    public OlItemType(long data) {
        super(data);
    }

    public OlItemType() {}

    public OlItemType(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        return new OlItemType(this);
    }
}
