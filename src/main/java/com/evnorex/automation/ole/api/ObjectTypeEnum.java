/*
 * Carries an object-type code as a COM enumeration parameter. The named codes fall into groups and
 * leave gaps between them. The constructors accept any long or integer parameter and do no range
 * check.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectTypeEnum
extends ComEnumeration
{
    /**
     * The codes run 1 to 6, 11 to 13, 18 and 19, 22 to 26, 31 and 32, and 100 to 116. A value in a
     * gap, such as 7 or 50, has no name here but is still accepted by the constructors.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;
    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static final int TYPE_100 = 100;
    public static final int TYPE_101 = 101;
    public static final int TYPE_102 = 102;
    public static final int TYPE_103 = 103;
    public static final int TYPE_104 = 104;
    public static final int TYPE_105 = 105;
    public static final int TYPE_106 = 106;
    public static final int TYPE_107 = 107;
    public static final int TYPE_108 = 108;
    public static final int TYPE_109 = 109;
    public static final int TYPE_110 = 110;
    public static final int TYPE_111 = 111;
    public static final int TYPE_112 = 112;
    public static final int TYPE_113 = 113;
    public static final int TYPE_114 = 114;
    public static final int TYPE_115 = 115;
    public static final int TYPE_116 = 116;
    
    public ObjectTypeEnum(final long value) {
        super(value);
    }
    
    @Override
	public Object clone() {
        // Passing this selects the IntegerParameter constructor, since the enumeration is itself
        // an integer parameter.
        return new ObjectTypeEnum(this);
    }
    
    public ObjectTypeEnum() {
    }
    
    public ObjectTypeEnum(final IntegerParameter value) {
        super(value);
    }
}
