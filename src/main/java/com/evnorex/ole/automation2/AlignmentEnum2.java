/*
 * Holds one alignment code as a COM enumeration value; the six named codes run from 0 to 5, and an
 * instance is built empty, from a long, or from an existing integer holder.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum2 extends ComEnumeration{

    public static final int AlignGeneral = 0;
    public static final int AlignLeft   = 1;
    public static final int AlignCenter = 2;
    public static final int AlignFill   = 3;
    public static final int AlignRight  = 4;
    public static final int AlignJustify= 5;

    public AlignmentEnum2()
    {
        super();
    }

    public AlignmentEnum2(long value)
    {
        super(value);
    }

    public AlignmentEnum2(IntegerParameter valueHolder)
    {
        super(valueHolder);
    }

    @Override
    public Object clone()
    {
        // Passing this selects the IntegerParameter constructor, since an instance is itself such
        // a holder.
        return new AlignmentEnum2(this);
    }
}
