/*
 * COM enumeration wrapper whose named values are 0, 1, 3, 5 and 7, so 2, 4 and 6 have no constant;
 * clone goes through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum2 extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SEVEN = 7;
    
    public StateEnum2() {
    }
    
    public StateEnum2(final long src) {
        super(src);
    }
    
    public StateEnum2(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new StateEnum2(this);
    }
}
