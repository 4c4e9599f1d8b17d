/*
 * COM enumeration wrapper whose named values are 0 and 2, with no constant for 1; clone rebuilds
 * it through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum2 extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    
    public ModeEnum2(final IntegerParameter src) {
        super(src);
    }
    
    public ModeEnum2(final long src) {
        super(src);
    }
    
    public ModeEnum2() {
    }
    
    @Override
    public Object clone() {
        return new ModeEnum2(this);
    }
}
