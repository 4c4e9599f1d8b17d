package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Toggle enumeration.
 * 
 */
public final class Toggle extends ComEnumeration
{

    public static final int TOGGLE_0 = 0;

    public static final int TOGGLE_1 = 1;

    public static final int TOGGLE_2 = 2;

    /**
     * Creates an instance of <code>Toggle</code> based on integer value.
     * @param value integer value.
     */
    public Toggle(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Toggle</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Toggle(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Toggle</code> class.
     */
    public Toggle()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Toggle(this);
    }

}
