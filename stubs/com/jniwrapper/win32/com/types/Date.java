// Stand-in for the JNI wrapper library's com.jniwrapper.win32.com.types.Date: an OLE automation date (days since 30 Dec 1899, as a double).
package com.jniwrapper.win32.com.types;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Parameter;

public class Date extends Parameter {

    private static final long EPOCH_MILLIS = -2209161600000L;
    private static final double DAY_MILLIS = 86400000.0;

    private double value;

    public java.util.Date toDate() {
        return new java.util.Date(EPOCH_MILLIS + Math.round(value * DAY_MILLIS));
    }

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }
}
