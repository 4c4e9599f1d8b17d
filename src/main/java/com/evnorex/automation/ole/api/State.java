package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * State enumeration.
 * 
 */
public final class State extends ComEnumeration
{

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

    public static final int STATE_3 = 3;

    public static final int STATE_4 = 4;

    public static final int STATE_5 = 5;

    public static final int STATE_6 = 6;

    /**
     * Creates an instance of <code>State</code> based on integer value.
     * @param value integer value.
     */
    public State(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>State</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public State(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>State</code> class.
     */
    public State()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new State(this);
    }

}
