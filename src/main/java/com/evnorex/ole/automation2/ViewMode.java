/*
 * Wraps a view mode as a COM enumeration, with named codes OFF = 0, ON = 1, MIXED = 2 and AUTO =
 * 3. clone copies the value into a new instance.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode
    extends ComEnumeration
{
    public static final int ON = 1;
    public static final int OFF = 0;
    public static final int MIXED = 2;
    public static final int AUTO = 3;

    public ViewMode(long l)
    {
        super(l);
    }

    public ViewMode()
    {
    }

    public ViewMode(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public Object clone()
    {
        return new ViewMode(this);
    }
}
