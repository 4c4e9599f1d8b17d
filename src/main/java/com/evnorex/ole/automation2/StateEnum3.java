/*
 * Wraps an integer COM enumeration value and names five constants, built empty, from a long or
 * from an IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum3 extends ComEnumeration
{
    public StateEnum3(long l)
    {
        super(l);
    }

    @Override
    public Object clone()
    {
        // No copy constructor exists, so passing this selects the IntegerParameter constructor.
        return new StateEnum3(this);
    }

    public StateEnum3()
    {
    }

    /**
     * The constants are 0, 1, 2, 3 and 5, listed out of order; no constant is declared for 4.
     */
    public static final int VALUE_THREE = 3;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    public StateEnum3(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

}
