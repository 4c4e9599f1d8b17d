// Stand-in for the JNI wrapper library's com.jniwrapper.Int32: a 32-bit signed native integer.
package com.jniwrapper;

public class Int32 extends Int {

    public Int32() {
        super(4, true, 0);
    }

    public Int32(IntegerParameter other) {
        super(4, true, other.getValue());
    }
}
