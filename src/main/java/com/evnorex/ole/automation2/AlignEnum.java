/*
 * COM enumeration wrapper: an instance carries one integer as a ComEnumeration for automation
 * calls, and the constants name 0, 1 and 2. clone goes through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    
    public AlignEnum() {
    }
    
    public AlignEnum(final long src) {
        super(src);
    }
    
    public AlignEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new AlignEnum(this);
    }
}
