// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.types.BStr: an automation string (length-prefixed UTF-16).
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Parameter;

public class BStr extends Parameter {

    private String value;

    public BStr() {
    }

    public BStr(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    protected int byteLength() {
        return 8;
    }

    public void read(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public void write(ByteArrayBufferBE buffer, int offset, boolean removeReferences) {
    }

    public boolean equals(Object o) {
        return o instanceof BStr && java.util.Objects.equals(value, ((BStr) o).value);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    public String toString() {
        return value;
    }
}
