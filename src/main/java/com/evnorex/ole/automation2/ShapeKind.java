/*
 * Wraps a shape kind as a COM enumeration, with named codes EMPTY = 0, TEXT = 1, PICTURE = 2 and
 * CHART = 3. Constructors accept a raw long or an IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeKind
    extends ComEnumeration
{
    public static final int PICTURE = 2;
    public static final int TEXT = 1;
    public static final int EMPTY = 0;
    public static final int CHART = 3;

    public ShapeKind(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public ShapeKind(long i)
    {
        super(i);
    }

    public ShapeKind()
    {
    }

    @Override
    public Object clone()
    {
        return new ShapeKind(this);
    }
}
