/*
 * Typed COM enumeration parameter with named constants for each value from 0 to 5. Portrait is 0
 * and landscape is 1, and ORIENT_MIXED takes the highest value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationEnum2 extends ComEnumeration {
    public static final int ORIENT_LANDSCAPE_REV = 4;
    public static final int ORIENT_PORTRAIT_REV = 2;
    public static final int ORIENT_LANDSCAPE = 1;
    public static final int ORIENT_PORTRAIT = 0;
    public static final int ORIENT_MIXED = 5;
    public static final int ORIENT_NONE = 3;

    public OrientationEnum2(long val) {
        super(val);
    }

    public OrientationEnum2() {
    }

    public OrientationEnum2(IntegerParameter holder) {
        super(holder);
    }

    @Override
    public Object clone() {
        // Builds the copy through the IntegerParameter constructor, with this as the holder.
        return new OrientationEnum2(this);
    }
}
