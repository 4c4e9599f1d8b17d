/*
 * Wraps a COM integer enumeration with eleven named values, 0 through 10, listed out of order.
 * Values come from a raw long or an integer parameter, or the no-argument constructor is used.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FileFormat extends ComEnumeration
{
    public static final int ITEM_0 = 0;
    public static final int ITEM_3 = 3;
    public static final int ITEM_2 = 2;
    public static final int ITEM_4 = 4;
    public static final int ITEM_10 = 10;
    public static final int ITEM_7 = 7;
    public static final int ITEM_8 = 8;
    public static final int ITEM_5 = 5;
    public static final int ITEM_1 = 1;
    public static final int ITEM_6 = 6;
    public static final int ITEM_9 = 9;
    
    public FileFormat()
    {
    }
    
    public FileFormat(long value)
    {
        super(value);
    }
    
    @Override
    public Object clone()
    {
        // clone resolves to the IntegerParameter constructor, since this cannot convert to long.
        return new FileFormat(this);
    }
    
    public FileFormat(IntegerParameter parameter)
    {
        super(parameter);
    }
}
