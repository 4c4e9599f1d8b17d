package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Category enumeration.
 * 
 */
public final class Category extends ComEnumeration
{

    public static final int CATEGORY_0 = 0;

    public static final int CATEGORY_1 = 1;

    public static final int CATEGORY_2 = 2;

    public static final int CATEGORY_3 = 3;

    public static final int CATEGORY_4 = 4;

    public static final int CATEGORY_5 = 5;

    public static final int CATEGORY_6 = 6;

    public static final int CATEGORY_7 = 7;

    public static final int CATEGORY_8 = 8;

    public static final int CATEGORY_9 = 9;

    public static final int CATEGORY_10 = 10;

    public static final int CATEGORY_11 = 11;

    public static final int CATEGORY_12 = 12;

    public static final int CATEGORY_13 = 13;

    public static final int CATEGORY_14 = 14;

    public static final int CATEGORY_15 = 15;

    public static final int CATEGORY_16 = 16;

    public static final int CATEGORY_17 = 17;

    public static final int CATEGORY_18 = 18;

    public static final int CATEGORY_19 = 19;

    public static final int CATEGORY_20 = 20;

    public static final int CATEGORY_21 = 21;

    public static final int CATEGORY_22 = 22;

    public static final int CATEGORY_23 = 23;

    public static final int CATEGORY_24 = 24;

    public static final int CATEGORY_25 = 25;

    public static final int CATEGORY_26 = 26;

    /**
     * Creates an instance of <code>Category</code> based on integer
     * value.
     * @param value integer value.
     */
    public Category(long value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Category</code> based on enumeration
     * parameter.
     * @param value integer parameter.
     */
    public Category(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Creates an instance of <code>Category</code> class.
     */
    public Category()
    {
        super();
    }

    /**
     * Creates a copy of this enumeration.
     * @return a clone object
     */
    public Object clone()
    {
        return new Category(this);
    }

}
