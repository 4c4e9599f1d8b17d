// Stand-in for the JNI wrapper library's com.jniwrapper.UInt32: a 32-bit unsigned native integer.
package com.jniwrapper;

public class UInt32 extends Int {

    public UInt32() {
        super(4, false, 0);
    }

    public UInt32(IntegerParameter other) {
        super(4, false, other.getValue());
    }
}
