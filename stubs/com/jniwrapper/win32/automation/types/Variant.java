// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.types.Variant: an automation VARIANT holding one typed value.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Structure;

public class Variant extends Structure {

    public static final short VT_EMPTY = 0;
    public static final short VT_I4 = 3;
    public static final short VT_BSTR = 8;
    public static final short VT_BOOL = 11;

    private short type;
    private Object value;

    /**
     * No members reach init, so the length is 0, not a VARIANT's 16 or 24 bytes.
     */
    public Variant() {
        type = VT_EMPTY;
    }

    public Variant(String value) {
        type = VT_BSTR;
        this.value = new BStr(value);
    }

    public Variant(boolean value) {
        type = VT_BOOL;
        this.value = new VariantBool(value);
    }

    public Variant(int value) {
        type = VT_I4;
        this.value = Integer.valueOf(value);
    }


    public String toString() {
        return value == null ? "" : value.toString();
    }
}
