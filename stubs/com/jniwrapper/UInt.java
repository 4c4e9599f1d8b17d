// Stand-in for the JNI wrapper library's com.jniwrapper.UInt: a 32-bit unsigned native integer.
package com.jniwrapper;

public class UInt extends Int {

    public UInt() {
        super(4, false, 0);
    }

    public UInt(long value) {
        super(4, false, value);
    }
}
