/*
 * COM enumeration wrapper for error codes. Named values run from 1 to 17, and instances are built
 * empty, from a long or from another IntegerParameter; clone uses the last of these.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCodeEnum extends ComEnumeration
{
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
    public static final int VALUE_TWELVE = 12;
    /**
     * No constant for 14 follows 13, and there is none for 0, so a result of 14 or 0 matches none
     * of these names.
     */
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_SIXTEEN = 16;
    public static final int VALUE_SEVENTEEN = 17;
    
    public ErrorCodeEnum() {
    }
    
    public ErrorCodeEnum(final long src) {
        super(src);
    }
    
    public ErrorCodeEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new ErrorCodeEnum(this);
    }
}
