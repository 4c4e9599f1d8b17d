// Stand-in for the JNI wrapper library's com.jniwrapper.Int16: a 16-bit signed native integer.
package com.jniwrapper;

public class Int16 extends Int {

    public Int16() {
        super(2, true, 0);
    }

    public Int16(short value) {
        super(2, true, value);
    }
}
