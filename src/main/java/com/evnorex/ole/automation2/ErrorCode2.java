/*
 * Wraps a COM integer enumeration with nineteen named values covering 0 through 18, declared out
 * of numeric order. Instances are built empty, from a raw long, or from an integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCode2 extends ComEnumeration
{
    public static final int ITEM_8 = 8;
    public static final int ITEM_9 = 9;
    public static final int ITEM_4 = 4;
    public static final int ITEM_11 = 11;
    public static final int ITEM_5 = 5;
    public static final int ITEM_18 = 18;
    public static final int ITEM_17 = 17;
    public static final int ITEM_6 = 6;
    public static final int ITEM_14 = 14;
    public static final int ITEM_16 = 16;
    public static final int ITEM_15 = 15;
    public static final int ITEM_13 = 13;
    public static final int ITEM_10 = 10;
    public static final int ITEM_1 = 1;
    public static final int ITEM_7 = 7;
    public static final int ITEM_12 = 12;
    public static final int ITEM_0 = 0;
    public static final int ITEM_2 = 2;
    public static final int ITEM_3 = 3;
    
    public ErrorCode2()
    {
    }
    
    @Override
    public Object clone()
    {
        // clone passes this to the IntegerParameter constructor, the only one an instance can
        // match, since the long constructor cannot take an object.
        return new ErrorCode2(this);
    }
    
    public ErrorCode2(IntegerParameter parameter)
    {
        super(parameter);
    }
    
    public ErrorCode2(long value)
    {
        super(value);
    }
}
