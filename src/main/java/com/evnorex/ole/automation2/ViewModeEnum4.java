/*
 * Typed COM enumeration parameter with two named values: VIEW_NORMAL at 0 and VIEW_PRINT at 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum4 extends ComEnumeration {
    public static final int VIEW_NORMAL = 0;
    public static final int VIEW_PRINT = 1;

    public ViewModeEnum4(long val) {
        super(val);
    }

    @Override
    public Object clone() {
        // Clones through the IntegerParameter constructor, with this as the holder.
        return new ViewModeEnum4(this);
    }

    public ViewModeEnum4() {
    }

    public ViewModeEnum4(IntegerParameter holder) {
        super(holder);
    }
}
