/*
 * Defines a ComEnumeration holding one integer value, with seven named constants covering 0
 * through 6 and constructors from a long, an IntegerParameter or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemType extends ComEnumeration {
    static public final int VALUE_TWO = 2;
    static public final int VALUE_FOUR = 4;
    static public final int VALUE_ZERO = 0;
    static public final int VALUE_ONE = 1;
    static public final int VALUE_FIVE = 5;
    static public final int VALUE_SIX = 6;
    static public final int VALUE_THREE = 3;

    public ItemType(long data) {
        super(data);
    }

    public ItemType() {
    }

    public ItemType(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * Copies through the IntegerParameter constructor, with this instance as source.
     */
    @Override
    public Object clone() {
        return new ItemType(this);
    }
}
