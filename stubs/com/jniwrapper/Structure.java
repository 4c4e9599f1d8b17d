// Stand-in for the JNI wrapper library's com.jniwrapper.Structure: members laid out one after another.
package com.jniwrapper;

public class Structure extends Parameter {

    private Parameter[] members = new Parameter[0];

    protected void init(Parameter[] members) {
        this.members = members;
    }

    /** The size of the structure in bytes. */
    public int getLength() {
        return byteLength();
    }

    protected int byteLength() {
        int n = 0;
        for (Parameter p : members) {
            n += p.byteLength();
        }
        return n;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        for (Parameter p : members) {
            p.read(buffer, offset, removeReferences);
            offset += p.byteLength();
        }
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
        for (Parameter p : members) {
            p.write(buffer, offset, removeReferences);
            offset += p.byteLength();
        }
    }
}
