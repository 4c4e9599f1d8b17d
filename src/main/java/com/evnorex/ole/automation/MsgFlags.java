/*
 * Wraps a COM enumeration value read as a bit set, tested by ANDing with a constant, for example
 * (v & FLAG_8) != 0.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

// FLAG_n are single bits; MASK_n are combinations of them
public final class MsgFlags extends ComEnumeration {
    public static final int FLAG_64 = 64;
    public static final int FLAG_2 = 2;
    public static final int FLAG_1 = 1;
    public static final int FLAG_8 = 8;
    public static final int FLAG_32 = 32;
    public static final int FLAG_256 = 256;
    public static final int FLAG_128 = 128;
    /**
     * Every MASK_ constant contains FLAG_1024 and stays below 2048, so none includes FLAG_2048 or
     * FLAG_4096, and none sets the bit of value 4; MASK_1179 is MASK_1051 | FLAG_128, that is
     * 1024+128+16+8+2+1.
     */
    public static final int MASK_1179 = 1179;
    public static final int FLAG_16 = 16;
    public static final int FLAG_2048 = 2048;
    public static final int MASK_1043 = 1043;
    public static final int FLAG_512 = 512;
    public static final int FLAG_4096 = 4096;
    /**
     * MASK_1531 is 1024+256+128+64+32+16+8+2+1, and MASK_2043 equals MASK_1531 | FLAG_512.
     */
    public static final int MASK_1531 = 1531;
    public static final int FLAG_1024 = 1024;
    /**
     * Same value as FLAG_1024, so a value read back cannot tell the two names apart.
     */
    public static final int FLAG_1024_ALIAS = 1024;
    /**
     * Zero ANDed with anything is zero, so this value is tested with equality, not with a bit
     * test.
     */
    public static final int FLAG_NONE = 0;
    public static final int MASK_2043 = 2043;
    public static final int MASK_1025 = 1025;
    /**
     * MASK_1275 equals MASK_1147 | FLAG_128, and MASK_1051 equals MASK_1043 | FLAG_8.
     */
    public static final int MASK_1147 = 1147;
    public static final int MASK_1275 = 1275;
    public static final int MASK_1026 = 1026;
    public static final int MASK_1051 = 1051;

    public MsgFlags() {
        super();
    }

    public MsgFlags( IntegerParameter value ) {
        super( value );
    }

    public MsgFlags( long value ) {
        super( value );
    }

    @Override
    public Object clone() {
        MsgFlags thisClone = new MsgFlags( this );
        return thisClone;
    }
}
