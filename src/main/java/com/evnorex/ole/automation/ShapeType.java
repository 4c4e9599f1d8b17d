/*
 * A COM enumeration of shape kind codes that can be built from a raw long, from another integer
 * parameter, or empty.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeType extends ComEnumeration
{
    public static final int TYPE_E = 3;
    public static final int TYPE_E2 = 4;
    /**
     * The fourteen codes fall into two bands: every value from 0 to 9, and 1024 to 1027. The
     * declarations are not in numeric order, so look a value up by its number, not by where it is
     * declared.
     */
    public static final int TYPE_H = 1024;
    public static final int TYPE_C = 5;
    public static final int TYPE_I = 0;
    public static final int TYPE_C2 = 6;
    public static final int TYPE_I2 = 1;
    public static final int TYPE_L = 1025;
    public static final int TYPE_G = 9;
    public static final int TYPE_K = 1027;
    public static final int TYPE_K2 = 7;
    public static final int TYPE_A = 1026;
    public static final int TYPE_B = 8;
    public static final int TYPE_G2 = 2;

    public ShapeType(long long1)
    {
        super(long1);
    }



    public ShapeType()
    {
    }



    public ShapeType(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }



    @Override
    public Object clone()
    {
        return new ShapeType(this);
    }
}
