// Stand-in for the JNI wrapper library's com.jniwrapper.win32.Handle: a Windows handle value (0 is none).
package com.jniwrapper.win32;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Parameter;

public class Handle extends Parameter {

    private long handle;

    public Handle() {
    }

    public Handle(long handle) {
        this.handle = handle;
    }

    public long getValue() {
        return handle;
    }

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }
}
