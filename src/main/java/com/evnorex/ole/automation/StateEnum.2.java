package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum extends ComEnumeration {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public StateEnum() {
        super();
    }

    public StateEnum( IntegerParameter value ) {
        super( value );
    }

    public StateEnum( long value ) {
        super( value );
    }

    @Override
    public Object clone() {
        StateEnum thisClone = new StateEnum( this );
        return thisClone;
    }
}
