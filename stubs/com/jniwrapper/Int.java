// Stand-in for the JNI wrapper library's com.jniwrapper.Int: a native integer that keeps its value within its width.
package com.jniwrapper;

public class Int extends Parameter implements IntegerParameter {

    private final int length;
    private final boolean signed;
    private long value;

    public Int() {
        this(4, true, 0);
    }

    public Int(long value) {
        this(4, true, value);
    }

    public Int(IntegerParameter other) {
        this(4, true, other.getValue());
    }

    protected Int(int length, boolean signed, long value) {
        this.length = length;
        this.signed = signed;
        setValue(value);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long v) {
        int bits = length * 8;
        if (bits < 64) {
            v &= (1L << bits) - 1;
            if (signed && (v & (1L << (bits - 1))) != 0) {
                v -= 1L << bits;
            }
        }
        value = v;
    }

    protected int byteLength() {
        return length;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        setValue(buffer.getLong(offset, length));
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        buffer.putLong(offset, length, value);
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((Int) o).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
