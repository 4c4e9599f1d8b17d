/*
 * A COM enumeration of horizontal alignment codes that can be built from a raw long, from another
 * integer parameter, or empty.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentType extends ComEnumeration
{
    public static final int ALIGN_LEFT = 0;
    /**
     * The codes are not in left-to-right order: right is 2 and center is 1, so code that compares
     * or sorts them must not assume screen order.
     */
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 1;

    public AlignmentType(long long1)
    {
        super(long1);
    }



    @Override
    public Object clone()
    {
        return new AlignmentType(this);
    }
    public AlignmentType()
    {
    }



    public AlignmentType(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
