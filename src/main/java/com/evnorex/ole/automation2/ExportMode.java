/*
 * Wraps a COM integer enumeration whose named values are 1 through 5, with no zero item. It is
 * built empty, from a raw long, or from an integer parameter, which clone reuses.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportMode extends ComEnumeration
{
    public static final int ITEM_1 = 1;
    public static final int ITEM_3 = 3;
    public static final int ITEM_5 = 5;
    public static final int ITEM_4 = 4;
    public static final int ITEM_2 = 2;
    
    public ExportMode(IntegerParameter parameter)
    {
        super(parameter);
    }
    
    public ExportMode()
    {
    }
    
    @Override
    public Object clone()
    {
        return new ExportMode(this);
    }
    
    public ExportMode(long value)
    {
        super(value);
    }
}
