// Stand-in for the JNI wrapper library's com.jniwrapper.ByteArrayBufferBE (a big-endian view of a byte array).
package com.jniwrapper;

public class ByteArrayBufferBE {

    private final byte[] bytes;

    public ByteArrayBufferBE(byte[] bytes) {
        this.bytes = bytes;
    }

    long getLong(int offset, int length) {
        long v = 0;
        for (int i = 0; i < length; i++) {
            v = (v << 8) | (bytes[offset + i] & 0xFF);
        }
        return v;
    }

    void putLong(int offset, int length, long v) {
        for (int i = length - 1; i >= 0; i--) {
            bytes[offset + i] = (byte) v;
            v >>= 8;
        }
    }

    byte[] getBytes() {
        return bytes;
    }
}
