/*
 * COM enumeration wrapper naming 0, 1 and 2. Its value can come from a long or from any
 * IntegerParameter, and clone uses the latter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PositionEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    
    public PositionEnum(final long src) {
        super(src);
    }
    
    public PositionEnum() {
    }
    
    public PositionEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new PositionEnum(this);
    }
}
