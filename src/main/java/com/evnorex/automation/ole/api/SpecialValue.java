/*
 * Carries a signed code as a COM enumeration parameter. The named values are zero and every
 * integer from -1 down to -15.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SpecialValue
extends ComEnumeration
{
    /**
     * All named codes except zero are negative. The long constructor takes them directly, so -15
     * passed in stays -15 without conversion.
     */
    public static final int ZERO = 0;
    public static final int NEGATIVE_1 = -1;
    public static final int NEGATIVE_2 = -2;
    public static final int NEGATIVE_3 = -3;
    public static final int NEGATIVE_4 = -4;
    public static final int NEGATIVE_5 = -5;
    public static final int NEGATIVE_6 = -6;
    public static final int NEGATIVE_7 = -7;
    public static final int NEGATIVE_8 = -8;
    public static final int NEGATIVE_9 = -9;
    public static final int NEGATIVE_10 = -10;
    public static final int NEGATIVE_11 = -11;
    public static final int NEGATIVE_12 = -12;
    public static final int NEGATIVE_13 = -13;
    public static final int NEGATIVE_14 = -14;
    public static final int NEGATIVE_15 = -15;
    
    public SpecialValue() {
    }
    
    @Override
	public Object clone() {
        // This is an IntegerParameter, so clone goes through the IntegerParameter constructor.
        return new SpecialValue(this);
    }
    
    public SpecialValue(final long value) {
        super(value);
    }
    
    public SpecialValue(final IntegerParameter value) {
        super(value);
    }
}
