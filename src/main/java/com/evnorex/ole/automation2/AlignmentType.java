/*
 * Wraps an alignment code as a COM enumeration, with LEFT = 1 and CENTER = 2 as named values;
 * clone builds a new instance from this one's value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentType
    extends ComEnumeration
{
    public static final int LEFT = 1;
    public static final int CENTER = 2;

    public AlignmentType(long i)
    {
        super(i);
    }

    public AlignmentType()
    {
    }

    public AlignmentType(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public Object clone()
    {
        return new AlignmentType(this);
    }
}
