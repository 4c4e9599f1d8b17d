/*
 * Wraps a COM enumeration value and names the integers 0 through 4 as VALUE_0 to VALUE_4, with
 * constructors taking a long or an IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum extends ComEnumeration {

    public LevelEnum( IntegerParameter value ) {
        super( value );
    }

    public LevelEnum( long value ) {
        super( value );
    }

    public LevelEnum() {
        super();
    }

    public static final int VALUE_4 = 4;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_0 = 0;
    @Override
    public Object clone() {
        // Passing this resolves to the IntegerParameter constructor, because this is not a long.
        LevelEnum thisClone = new LevelEnum( this );
        return thisClone;
    }
}
