/*
 * COM enumeration wrapper with a named constant for each value from 0 to 11, with no gaps.
 * Instances are built empty, from a long, or from another IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ValueTypeEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_EIGHT = 8;
    public static final int VALUE_NINE = 9;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_ELEVEN = 11;
    
    public ValueTypeEnum() {
    }
    
    public ValueTypeEnum(final long src) {
        super(src);
    }
    
    public ValueTypeEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        // Hands this to the IntegerParameter constructor, which compiles because ComEnumeration is
        // an IntegerParameter subtype.
        return new ValueTypeEnum(this);
    }
}
