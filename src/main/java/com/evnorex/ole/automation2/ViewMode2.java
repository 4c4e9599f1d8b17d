/*
 * Wraps a COM integer enumeration with six named values, 0 through 5. Instances are built empty,
 * from a raw long, or from an integer parameter, and clone goes through the integer parameter
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode2 extends ComEnumeration
{
    public static final int ITEM_1 = 1;
    public static final int ITEM_2 = 2;
    public static final int ITEM_5 = 5;
    public static final int ITEM_3 = 3;
    public static final int ITEM_0 = 0;
    public static final int ITEM_4 = 4;
    
    public ViewMode2(IntegerParameter parameter)
    {
        super(parameter);
    }
    
    public ViewMode2()
    {
    }
    
    @Override
    public Object clone()
    {
        return new ViewMode2(this);
    }
    
    public ViewMode2(long value)
    {
        super(value);
    }
}
