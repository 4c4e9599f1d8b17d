/*
 * Holds one chart-type code as a COM enumeration value. Zero means none, and the eight named kinds
 * sit at multiples of 100. An instance is built empty, from a long or from an integer holder.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ChartTypeEnum extends ComEnumeration{


    // ChartType enumeration
    public static final int ChartTypeNone      = 0;
    /**
     * Codes rise in steps of 100, so 300 is bar and 800 is area; a value such as 150 matches no
     * named constant.
     */
    public static final int ChartTypeLine      = 100;
    public static final int ChartTypePie       = 200;
    public static final int ChartTypeBar       = 300;
    public static final int ChartTypeDoughnut  = 400;
    public static final int ChartTypeScatter   = 500;
    public static final int ChartTypeRadar     = 600;
    public static final int ChartTypeColumn    = 700;
    public static final int ChartTypeArea      = 800;


    public ChartTypeEnum()
    {
        super();
    }

    public ChartTypeEnum(long value)
    {
        super(value);
    }

    public ChartTypeEnum(IntegerParameter valueHolder)
    {
        super(valueHolder);
    }

    @Override
    public Object clone()
    {
        return new ChartTypeEnum(this);
    }
}
