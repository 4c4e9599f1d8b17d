/*
 * Wraps a COM enumeration value and names the integers 0 through 3 as VALUE_0 to VALUE_3.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StyleEnum extends ComEnumeration {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public StyleEnum() {
        super();
    }

    public StyleEnum( IntegerParameter value ) {
        super( value );
    }

    public StyleEnum( long value ) {
        super( value );
    }

    @Override
    public Object clone() {
        // Passing this selects the IntegerParameter constructor, giving a separate StyleEnum built
        // from this one.
        StyleEnum thisClone = new StyleEnum( this );
        return thisClone;
    }
}
