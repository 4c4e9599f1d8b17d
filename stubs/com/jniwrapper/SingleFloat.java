// Stand-in for the JNI wrapper library's com.jniwrapper.SingleFloat: a 32-bit native float.
package com.jniwrapper;

public class SingleFloat extends Parameter {

    private float value;

    public SingleFloat() {
    }

    public SingleFloat(SingleFloat other) {
        this.value = other.value;
    }

    protected int byteLength() {
        return 4;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        value = Float.intBitsToFloat((int) buffer.getLong(offset, 4));
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        buffer.putLong(offset, 4, Float.floatToIntBits(value));
    }
}
