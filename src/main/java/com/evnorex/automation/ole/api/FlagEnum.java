/*
 * Carries one of the integer codes 0, 1 or 2 as a COM enumeration parameter. The constructors
 * accept a raw long or another integer parameter and do no range check.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum
extends ComEnumeration
{
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    
    public FlagEnum(final long value) {
        super(value);
    }
    
    public FlagEnum() {
    }
    
    public FlagEnum(final IntegerParameter value) {
        super(value);
    }
    
    @Override
	public Object clone() {
        // Because this class is itself an IntegerParameter, passing this selects that constructor.
        return new FlagEnum(this);
    }
}
