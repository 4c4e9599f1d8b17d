/*
 * Wraps an access mode enumeration value passed to and from COM.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TaskDetails extends ComEnumeration
{

    public static final int MODE_NONE = 0;

    public static final int MODE_READ = 1;

    /**
     * Equals MODE_READ | MODE_WRITE (1 | 2 = 3), and MODE_NONE, which is 0, has neither bit set.
     */
    public static final int MODE_READ_WRITE = 3;

    public static final int MODE_WRITE = 2;

    /**
     * Creates the TaskDetails instance.
     */
    public TaskDetails()
    {
    }

    public TaskDetails(IntegerParameter value)
    {
        super(value);
    }

    public TaskDetails(long value)
    {
        super(value);
    }

    /**
     * Creates a copy of itself.
     *
     * @return a copy of itself.
     */
    @Override
    public Object clone()
    {
        // Hands this instance to the IntegerParameter constructor to build the copy.
        return new TaskDetails(this);
    }
}
