// Stand-in for the JNI wrapper library's com.jniwrapper.Pointer: a reference to another native value.
package com.jniwrapper;

public class Pointer extends Parameter {

    public Pointer(Parameter referenced) {
    }

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    /** An untyped pointer: an address value, 0 when null. */
    public static class Void extends Parameter {

        private long value;

        public Void() {
        }

        public long getValue() {
            return value;
        }

        protected int byteLength() {
            return 8;
        }

        public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
            value = buffer.getLong(offset, 8);
        }

        public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
            buffer.putLong(offset, 8, value);
        }
    }
}
