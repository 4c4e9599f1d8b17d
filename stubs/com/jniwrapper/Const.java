// Stand-in for the JNI wrapper library's com.jniwrapper.Const: a value passed read-only.
package com.jniwrapper;

public class Const extends Parameter {

    private final Parameter value;

    public Const(Parameter value) {
        this.value = value;
    }

    protected int byteLength() {
        return value.byteLength();
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        value.write(buffer, offset, removeReferences);
    }
}
