/*
 * Carries the integer codes 1 to 5 as a COM enumeration parameter. No constant names 0, and the
 * constructors pass any long or integer parameter through unchecked.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum
extends ComEnumeration
{
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    
    public LevelEnum() {
    }
    
    public LevelEnum(final long value) {
        super(value);
    }
    
    @Override
	public Object clone() {
        // Builds the new instance from this one through the IntegerParameter constructor.
        return new LevelEnum(this);
    }
    
    public LevelEnum(final IntegerParameter value) {
        super(value);
    }
}
