// Stand-in for the JNI wrapper library's com.jniwrapper.win32.automation.types.VariantBool: VARIANT_BOOL (-1 true, 0 false).
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int16;

public class VariantBool extends Int16 {

    public VariantBool() {
    }

    public VariantBool(boolean value) {
        super((short) (value ? -1 : 0));
    }
}
