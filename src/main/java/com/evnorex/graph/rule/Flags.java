package com.evnorex.graph.rule;

import java.io.Serializable;

public final class Flags implements Serializable {

	public static final int NONE = 0;
	
    public static final int BIT_1 = 1;

    private static final int BIT_2 = 2;

    public static final int BIT_3 = 3;

    private static final int BIT_8 = 8;

    public static final int BIT_11 = 11;

    private static final int BIT_16 = 16;

    public static final int BIT_27 = 27;

    private int value = 0;

    /**
     * @return true if bit 8 is set
     */
    public boolean hasBit8() {
        return hasBits(BIT_8);
    }

    /**
     * Convenience method for checking for multi flag values
     * @param wish
     * @return boolean
     */
    public boolean hasBits(final int wish) {
        if ((wish & value) == wish) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return boolean check for flag 2
     */
    public boolean hasBit2() {
        return hasBits(BIT_2);
    }

    /**
     * @return bit flag value
     */
    public int bits() {
        return value;
    }

    /**
     * @param rawFlag
     */
    public Flags(String rawFlag) {
    	this(Integer.parseInt(rawFlag));
    }
    
    /**
     * @param val
     */
    public Flags(int val) {
        value = val;
    }

    /**
     * @return the bit1
     */
    public boolean hasBit1() {
        return hasBits(BIT_1);
    }

    /**
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Flags) {
            Flags f = (Flags) obj;
            if (value == f.value) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /** Presets */
    public static final int[] PRESETS;
    static {
        PRESETS = new int[4];
        PRESETS[1] = BIT_1;
        PRESETS[2] = BIT_1 | BIT_3;
        PRESETS[3] = BIT_1 | BIT_3 | BIT_11;
    }
}
