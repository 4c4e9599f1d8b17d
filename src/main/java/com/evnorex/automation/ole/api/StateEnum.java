/*
 * Carries the codes 0 to 4 as a COM enumeration parameter, with unchecked constructors from a long
 * or another integer parameter.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum
extends ComEnumeration
{
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    
    public StateEnum() {
    }
    
    public StateEnum(final long value) {
        super(value);
    }
    
    @Override
	public Object clone() {
        return new StateEnum(this);
    }
    
    public StateEnum(final IntegerParameter value) {
        super(value);
    }
}
