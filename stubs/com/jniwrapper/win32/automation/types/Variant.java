// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.types.Variant: an automation VARIANT holding one typed value.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Structure;

public class Variant extends Structure {

    private Object value;

    public Variant() {
    }

    public Variant(String value) {
        this.value = new BStr(value);
    }

    public Variant(boolean value) {
        this.value = new VariantBool(value);
    }

    public Variant(int value) {
        this.value = Integer.valueOf(value);
    }

    public String toString() {
        return value == null ? "" : value.toString();
    }
}
