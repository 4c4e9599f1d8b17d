// Stand-in for the JNI wrapper library's com.jniwrapper.AnsiString: a zero-terminated 8-bit string buffer.
package com.jniwrapper;

import java.nio.charset.StandardCharsets;

public class AnsiString extends Parameter {

    private String value;
    private final int capacity;

    public AnsiString(String value) {
        this.value = value;
        this.capacity = value.getBytes(StandardCharsets.ISO_8859_1).length + 1;
    }

    public AnsiString(int capacity) {
        this.value = "";
        this.capacity = capacity;
    }

    public String getValue() {
        return value;
    }

    /** The size of the buffer in bytes, terminator included. */
    public int getLength() {
        return byteLength();
    }

    protected int byteLength() {
        return capacity;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        byte[] b = buffer.getBytes();
        int end = offset;
        while (end < offset + capacity && end < b.length && b[end] != 0) {
            end++;
        }
        value = new String(b, offset, end - offset, StandardCharsets.ISO_8859_1);
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        byte[] s = value.getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = buffer.getBytes();
        int n = Math.min(s.length, capacity - 1);
        System.arraycopy(s, 0, b, offset, n);
        b[offset + n] = 0;
    }
}
