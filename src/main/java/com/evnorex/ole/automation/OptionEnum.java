package com.evnorex.ole.automation;

/**
 * This enumeration contains constants for the option.
 */
public final class OptionEnum extends com.jniwrapper.win32.com.types.ComEnumeration {
    /**
     * Constructs OptionEnum object with value specified by <code>long</code> parameter
     */
    public OptionEnum(final long value) {
        super(value);
    }

    /**
     * Creates a copy of this object.
     */
    public Object clone() {
        return new OptionEnum(this);
    }

    /**
     * Default constructor.
     */
    public OptionEnum() {
    }

    /**
     * An internal (for JNIWrapper) constructor used to create an instance of the specified class
     * based on <code>com.jniwrapper.IntegerParameter</code> interface.
     *
     * @param param - an implementation class <code>IntegerParameter</code> interface.
     */
    public OptionEnum(final com.jniwrapper.IntegerParameter param) {
        super(param);
    }

    /*
    value1
    */

    public static final int value1 = 1;


    /*
    value4
    */

    public static final int value4 = 4;


    /*
    value6
    */

    public static final int value6 = 6;


    /*
    value0
    */

    public static final int value0 = 0;


    /*
    value3
    */

    public static final int value3 = 3;


    /*
    value2
    */

    public static final int value2 = 2;


    /*
    value5
    */

    public static final int value5 = 5;

}
