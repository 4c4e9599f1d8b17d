// Stand-in for the JNI wrapper library's com.jniwrapper.Int8: a 8-bit signed native integer.
package com.jniwrapper;

public class Int8 extends Int {

    public Int8() {
        super(1, true, 0);
    }
}
