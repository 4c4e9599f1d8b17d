// Stand-in for the JNI wrapper library's com.jniwrapper.Parameter (a native value that can be laid out in a byte buffer).
package com.jniwrapper;

public abstract class Parameter {

    public static final Parameter PTR_NULL = new Pointer.Void();

    protected abstract int byteLength();

    /** Reads this value from the buffer at the offset. */
    public abstract void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences);

    /** Writes this value into the buffer at the offset. */
    public abstract void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences);
}
