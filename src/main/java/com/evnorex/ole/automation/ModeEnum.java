/*
 * COM enumeration holding mode values as plain ints 0, 1, 3 and 5; masking with 0xFFFFFFFF, which
 * is -1 as an int, changes nothing, e.g. 5 & -1 = 5.
 */
package com.evnorex.ole.automation;

/**
 * Enumeration of COM mode constants.
 */
public final class ModeEnum extends com.jniwrapper.win32.com.types.ComEnumeration {
    public ModeEnum(final long value) {
        super(value);
    }

    public ModeEnum() {

    }

    /**
     * Lets JNIWrapper build the value from a native integer parameter.
     */
    public ModeEnum(final com.jniwrapper.IntegerParameter param) {
        super(param);
    }

    /**
     * Creates a copy of this object.
     */
    public Object clone() {
        // The copy goes through the IntegerParameter constructor.
        return new ModeEnum(this);
    }

    /*
    value0
    */

    public static final int value0 = ((int)(0 & 0xFFFFFFFF));


    /*
    value5
    */

    public static final int value5 = ((int)(5 & 0xFFFFFFFF));


    /*
    value3
    */

    public static final int value3 = ((int)(3 & 0xFFFFFFFF));


    /*
    value1
    */

    public static final int value1 = ((int)(1 & 0xFFFFFFFF));

}
