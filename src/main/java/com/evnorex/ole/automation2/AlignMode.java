/*
 * Wraps a COM integer enumeration whose named values run 0 through 3. Instances are built empty,
 * from a raw long, or from an existing integer parameter, and clone reuses that last path.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignMode extends ComEnumeration
{
    public static final int ITEM_0 = 0;
    public static final int ITEM_3 = 3;
    public static final int ITEM_2 = 2;
    public static final int ITEM_1 = 1;
    
    public AlignMode()
    {
    }
    
    @Override
    public Object clone()
    {
        return new AlignMode(this);
    }
    
    public AlignMode(IntegerParameter parameter)
    {
        super(parameter);
    }
    
    public AlignMode(long value)
    {
        super(value);
    }
}
