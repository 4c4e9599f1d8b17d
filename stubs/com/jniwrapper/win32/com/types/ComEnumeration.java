// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.ComEnumeration: a COM enum value (a 32-bit integer).
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int;
import com.jniwrapper.IntegerParameter;

public abstract class ComEnumeration extends Int {

    protected ComEnumeration() {
        super(4, true, 0);
    }

    protected ComEnumeration(long value) {
        super(4, true, value);
    }

    protected ComEnumeration(IntegerParameter value) {
        super(4, true, value.getValue());
    }
}
