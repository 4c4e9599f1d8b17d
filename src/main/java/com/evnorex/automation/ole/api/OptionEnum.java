/*
 * Carries one of the codes 0, 1 or 2 as a COM enumeration parameter, with constructors from a long
 * or another integer parameter that do no range check.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionEnum
extends ComEnumeration
{
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    
    public OptionEnum(final long value) {
        super(value);
    }
    
    @Override
	public Object clone() {
        return new OptionEnum(this);
    }
    
    public OptionEnum() {
    }
    
    public OptionEnum(final IntegerParameter value) {
        super(value);
    }
}
