// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.types.SafeArray: an automation array of elements.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Parameter;

public class SafeArray extends Parameter {

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }
}
