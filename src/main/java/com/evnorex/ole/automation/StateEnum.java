package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.types.ComEnumeration;
import com.jniwrapper.IntegerParameter;

/**
 * This enumeration contains constants for the state.
 */
public final class StateEnum extends com.jniwrapper.win32.com.types.ComEnumeration {
    /**
     * Constructs StateEnum object with value specified by <code>long</code> parameter
     */
    public StateEnum(final long value) {
        super(value);
    }

    /**
     * Default constructor.
     */
    public StateEnum() {
    }

    /*
    valueZero
    */

    public static final int valueZero = 0;


    /*
    valueFive
    */

    public static final int valueFive = 5;


    /*
    valueTwo
    */

    public static final int valueTwo = 2;


    /*
    valueFour
    */

    public static final int valueFour = 4;


    /*
    valueThree
    */

    public static final int valueThree = 3;


    /*
    valueOne
    */

    public static final int valueOne = 1;

    /**
     * An internal (for JNIWrapper) constructor used to create an instance of the specified class
     * based on <code>IntegerParameter</code> interface.
     *
     * @param param - an implementation class <code>IntegerParameter</code> interface.
     */
    public StateEnum(final IntegerParameter param) {
        super(param);
    }

    /**
     * Creates a copy of this object.
     */
    public Object clone() {
        return new StateEnum(this);
    }


    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
}
