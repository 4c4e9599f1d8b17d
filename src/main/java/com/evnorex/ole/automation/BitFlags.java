package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;

/**
 * Enumeration of COM bit flag constants.
 */
public final class BitFlags extends com.jniwrapper.win32.com.types.ComEnumeration {
    /**
     * Creates an instance of the enumeration with a value provided by the <code>long</code> type parameter.
     *
     * @param value - a <code>long</code> type parameter containing a value.
     */
    public BitFlags(final long value) {
        super(value);
    }

    /**
     * Default constructor.
     */
    public BitFlags() {

    }

    /**
     * An internal (for JNIWrapper) constructor used to create an instance of the specified class
     * based on <code>IntegerParameter</code> interface.
     *
     * @param param - an implementation class <code>IntegerParameter</code> interface.
     */
    public BitFlags(final IntegerParameter param) {
        super(param);
    }

    /**
     * Creates a copy of this object.
     */
    public Object clone() {
        return new BitFlags(this);
    }

    /*
    bit0
    */

    public static final int bit0 = ((int)(1 & 0xFFFFFFFF));


    /*
    bit1
    */

    public static final int bit1 = ((int)(2 & 0xFFFFFFFF));


    /*
    bit2
    */

    public static final int bit2 = ((int)(4 & 0xFFFFFFFF));


    /*
    bit3
    */

    public static final int bit3 = ((int)(8 & 0xFFFFFFFF));


    /*
    bit4
    */

    public static final int bit4 = ((int)(16 & 0xFFFFFFFF));


    /*
    bit5
    */

    public static final int bit5 = ((int)(32 & 0xFFFFFFFF));


    /*
    bit6
    */

    public static final int bit6 = ((int)(64 & 0xFFFFFFFF));

}
