/*
 * Wraps a three-level COM enumeration whose named codes rise with the level: LOW = 1, MEDIUM = 2,
 * HIGH = 3. clone copies the current value into a new instance.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveOption
    extends ComEnumeration
{
    public static final int LOW = 1;
    public static final int HIGH = 3;
    public static final int MEDIUM = 2;

    public SaveOption()
    {
    }

    public SaveOption(long i)
    {
        super(i);
    }

    @Override
    public Object clone()
    {
        return new SaveOption(this);
    }

    public SaveOption(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
