package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;

/**
 * Enumeration of COM type constants.
 */
public final class TypeEnum extends com.jniwrapper.win32.com.types.ComEnumeration {
    /**
     * An internal (for JNIWrapper) constructor used to create an instance of the specified class
     * based on <code>IntegerParameter</code> interface.
     *
     * @param param - an implementation class <code>IntegerParameter</code> interface.
     */
    public TypeEnum(final IntegerParameter param) {
        super(param);
    }

    /**
     * Default constructor.
     */
    public TypeEnum() {

    }

    /**
     * Creates a copy of this object.
     */
    public Object clone() {
        return new TypeEnum(this);
    }

    /**
     * Creates an instance of the enumeration with a value provided by the <code>long</code> type parameter.
     *
     * @param value - a <code>long</code> type parameter containing a value.
     */
    public TypeEnum(final long value) {
        super(value);
    }

    /*
    value9
    */

    public static final int value9 = ((int)(9 & 0xFFFFFFFF));


    /*
    value2
    */

    public static final int value2 = ((int)(2 & 0xFFFFFFFF));


    /*
    value5
    */

    public static final int value5 = ((int)(5 & 0xFFFFFFFF));


    /*
    value3
    */

    public static final int value3 = ((int)(3 & 0xFFFFFFFF));


    /*
    value10
    */

    public static final int value10 = ((int)(10 & 0xFFFFFFFF));


    /*
    value7
    */

    public static final int value7 = ((int)(7 & 0xFFFFFFFF));


    /*
    value0
    */

    public static final int value0 = ((int)(0 & 0xFFFFFFFF));


    /*
    value8
    */

    public static final int value8 = ((int)(8 & 0xFFFFFFFF));


    /*
    value6
    */

    public static final int value6 = ((int)(6 & 0xFFFFFFFF));


    /*
    value4
    */

    public static final int value4 = ((int)(4 & 0xFFFFFFFF));


    /*
    value1
    */

    public static final int value1 = ((int)(1 & 0xFFFFFFFF));

}
