/*
 * Defines a ComEnumeration holding one integer value, with three named constants 0 through 2 and
 * constructors from nothing, an IntegerParameter or a long.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlRecipientType extends ComEnumeration {
    
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;

    public OlRecipientType() {}

    /**
     * Copies through the IntegerParameter constructor.
     */
    @Override
    public Object clone() {
        return new OlRecipientType(this);
    }

    public OlRecipientType(IntegerParameter parameter) {
        super(parameter);
    }

    public OlRecipientType(long data) {
        super(data);
    }
}
