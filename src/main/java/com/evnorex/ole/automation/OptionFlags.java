/*
 * Wraps a COM enumeration whose named values are zero and single bits in two groups, bits 0 and 1
 * and bits 16 to 18, so any of them can be ORed without overlap; FLAG_1 | FLAG_65536 gives 65537.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionFlags extends ComEnumeration {
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_1 = 1;
    public static final int FLAG_131072 = 131072;
    public static final int FLAG_262144 = 262144;
    public static final int FLAG_65536 = 65536;

    public OptionFlags() {
        super();
    }

    public OptionFlags( IntegerParameter value ) {
        super( value );
    }

    public OptionFlags( long value ) {
        super( value );
    }

    @Override
    public Object clone() {
        // new OptionFlags(this) selects the IntegerParameter constructor, since this is not a
        // long.
        OptionFlags thisClone = new OptionFlags( this );
        return thisClone;
    }
}
