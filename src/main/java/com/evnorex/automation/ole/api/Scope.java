package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Scope enumeration.
 * 
 */
public final class Scope extends ComEnumeration
{

    public static final int SCOPE_0 = 0;

    public static final int SCOPE_1 = 1;

    public static final int SCOPE_2 = 2;

    public static final int SCOPE_3 = 3;

    public static final int SCOPE_4 = 4;

    public static final int SCOPE_5 = 5;

    public static final int SCOPE_6 = 6;

    /**
     * Creates an instance of <code>Scope</code> based on integer value.
     * @param value integer value.
     */
    public Scope(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Scope</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Scope(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Scope</code> class.
     */
    public Scope()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Scope(this);
    }

}
