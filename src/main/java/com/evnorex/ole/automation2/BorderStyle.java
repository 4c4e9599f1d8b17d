/*
 * Wraps a COM integer enumeration with three named values, 0 through 2. It is built empty, from a
 * raw long, or from an integer parameter, which clone also uses.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle extends ComEnumeration
{
    public static final int ITEM_1 = 1;
    public static final int ITEM_0 = 0;
    public static final int ITEM_2 = 2;
    
    public BorderStyle(IntegerParameter parameter)
    {
        super(parameter);
    }
    
    public BorderStyle()
    {
    }
    
    @Override
    public Object clone()
    {
        return new BorderStyle(this);
    }
    
    public BorderStyle(long value)
    {
        super(value);
    }
}
