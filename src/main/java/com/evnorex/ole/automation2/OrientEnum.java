/*
 * COM enumeration wrapper with named values 0 and 1. It can be built empty, from a long, or from
 * another IntegerParameter, and clone relies on the last.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    
    public OrientEnum() {
    }
    
    public OrientEnum(final long src) {
        super(src);
    }
    
    public OrientEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new OrientEnum(this);
    }
}
