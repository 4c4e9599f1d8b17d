/*
 * Defines a ComEnumeration holding one integer value, with four named constants 0 through 3 and
 * constructors from a long, an IntegerParameter, or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlAttachmentType extends ComEnumeration {
    
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;

    public OlAttachmentType(long data) {
        super(data);
    }

    public OlAttachmentType() {}

    public OlAttachmentType(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * Copies via the IntegerParameter constructor.
     */
    @Override
    public Object clone() {
        return new OlAttachmentType(this);
    }
}
