/*
 * Typed COM enumeration parameter with named constants for 1 to 4; no constant here names the
 * value 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportFormatEnum extends ComEnumeration {
    public static final int FORMAT_PDF = 2;
    public static final int FORMAT_XPS = 4;
    public static final int FORMAT_TEXT = 1;
    public static final int FORMAT_HTML = 3;

    public ExportFormatEnum(IntegerParameter holder) {
        super(holder);
    }

    public ExportFormatEnum(long value) {
        super(value);
    }

    public ExportFormatEnum() {
    }

    @Override
    public Object clone() {
        // Clones by passing this to the IntegerParameter constructor.
        return new ExportFormatEnum(this);
    }
}
