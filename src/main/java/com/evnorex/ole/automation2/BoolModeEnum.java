/*
 * COM enumeration wrapper with two named values, 0 and 1. The three constructors start empty, from
 * a long, or from another IntegerParameter, and clone passes this to the last one.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BoolModeEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    
    public BoolModeEnum() {
    }
    
    public BoolModeEnum(final long src) {
        super(src);
    }
    
    public BoolModeEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new BoolModeEnum(this);
    }
}
