/*
 * A COM enumeration of page orientation codes that can be built from a raw long, from another
 * integer parameter, or empty.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationType extends ComEnumeration
{
    /**
     * Codes run automatic 0, portrait 1, landscape 2, so 0 means no fixed orientation.
     */
    public static final int ORIENT_PORTRAIT = 1;
    public static final int ORIENT_AUTO = 0;
    public static final int ORIENT_LANDSCAPE = 2;

    public OrientationType(long long1)
    {
        super(long1);
    }



    @Override
    public Object clone()
    {
        return new OrientationType(this);
    }

    public OrientationType()
    {
    }



    public OrientationType(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
