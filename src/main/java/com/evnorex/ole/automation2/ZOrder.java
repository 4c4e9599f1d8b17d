/*
 * Wraps a stacking-order code as a COM enumeration, with named codes BACK = 0, FRONT = 1, FORWARD
 * = 2 and TOP = 3. clone copies the current value into a new instance.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ZOrder
    extends ComEnumeration
{
    public static final int FORWARD = 2;
    public static final int FRONT = 1;
    public static final int BACK = 0;
    public static final int TOP = 3;

    public ZOrder()
    {
    }

    public ZOrder(long l)
    {
        super(l);
    }

    @Override
    public Object clone()
    {
        return new ZOrder(this);
    }

    public ZOrder(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
