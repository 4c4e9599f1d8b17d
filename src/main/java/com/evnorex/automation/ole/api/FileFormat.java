package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * FileFormat enumeration.
 * 
 */
public final class FileFormat extends ComEnumeration
{

    public static final int FORMAT_0 = 0;

    public static final int FORMAT_1 = 1;

    public static final int FORMAT_2 = 2;

    public static final int FORMAT_3 = 3;

    public static final int FORMAT_4 = 4;

    public static final int FORMAT_5 = 5;

    public static final int FORMAT_6 = 6;

    public static final int FORMAT_7 = 7;

    public static final int FORMAT_8 = 8;

    public static final int FORMAT_9 = 9;

    public static final int FORMAT_10 = 10;

    public static final int FORMAT_11 = 11;

    /**
     * Creates an instance of <code>FileFormat</code> based on integer
     * value.
     * @param value integer value.
     */
    public FileFormat(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>FileFormat</code> based on
     * enumeration parameter.
     * @param value integer parameter.
     */
    public FileFormat(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>FileFormat</code> class.
     */
    public FileFormat()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new FileFormat(this);
    }

}
