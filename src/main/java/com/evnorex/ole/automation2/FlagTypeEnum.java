/*
 * COM enumeration wrapper whose fourteen named values are sparse, from 0 up to 22. Instances are
 * built empty, from a long, or from another IntegerParameter, which clone uses.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagTypeEnum extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_ELEVEN = 11;
    public static final int VALUE_TWELVE = 12;
    public static final int VALUE_FOURTEEN = 14;
    /**
     * From here the values run without a gap to 22; earlier values such as 2, 4, 8 to 10, 13 and
     * 15 to 17 have no constant.
     */
    public static final int VALUE_EIGHTEEN = 18;
    public static final int VALUE_NINETEEN = 19;
    public static final int VALUE_TWENTY = 20;
    public static final int VALUE_TWENTY_ONE = 21;
    public static final int VALUE_TWENTY_TWO = 22;
    
    public FlagTypeEnum() {
    }
    
    public FlagTypeEnum(final long src) {
        super(src);
    }
    
    public FlagTypeEnum(final IntegerParameter src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new FlagTypeEnum(this);
    }
}
