/*
 * Wraps an integer COM enumeration value with eight named int constants, zero plus values from 101
 * to 534. Nothing in this class limits the held value to those constants.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CodeEnumeration extends ComEnumeration
{

    public CodeEnumeration(long l)
    {
        super(l);
    }

    public CodeEnumeration(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    /**
     * This constructor sets no value of its own and leaves the starting value to ComEnumeration.
     */
    public CodeEnumeration()
    {
    }

    /**
     * The copy is built through the IntegerParameter constructor, with this object as the source.
     */
    public Object clone()
    {
        return new CodeEnumeration(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_534 = 534;
    public static final int VALUE_108 = 108;
    public static final int VALUE_103 = 103;
    public static final int VALUE_101 = 101;
    public static final int VALUE_106 = 106;
    public static final int VALUE_105 = 105;
    public static final int VALUE_104 = 104;
}
