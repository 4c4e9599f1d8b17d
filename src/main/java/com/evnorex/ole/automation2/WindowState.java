/*
 * Wraps a window state as a COM enumeration, with named codes NORMAL = 0, MINIMIZED = 1, MAXIMIZED
 * = 2, FULLSCREEN = 3 and HIDDEN = 4. Instances are built from a raw long or an IntegerParameter,
 * and clone copies the value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WindowState
    extends ComEnumeration
{
    public static final int MINIMIZED = 1;
    public static final int MAXIMIZED = 2;
    public static final int HIDDEN = 4;
    public static final int NORMAL = 0;
    public static final int FULLSCREEN = 3;

    public WindowState()
    {
    }

    public WindowState(long i)
    {
        super(i);
    }

    @Override
    public Object clone()
    {
        return new WindowState(this);
    }

    public WindowState(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
