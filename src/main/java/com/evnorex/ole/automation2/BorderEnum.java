/*
 * Holds one border style code as a COM enumeration value, with named codes 0 to 2 for none, single
 * and double, constructed empty, from a long or from an integer holder.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderEnum extends ComEnumeration {

    public static final int BorderNone = 0;
    public static final int BorderSingle = 1;
    public static final int BorderDouble = 2;

    public BorderEnum() {
        super();
    }

    public BorderEnum(long value) {
        super(value);
    }

    public BorderEnum(IntegerParameter valueHolder) {
        super(valueHolder);
    }

    @Override
    public Object clone() {
        return new BorderEnum(this);
    }

}
