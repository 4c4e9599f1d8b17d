/*
 * Defines a ComEnumeration holding one integer value, with twenty-six named int constants that
 * together cover every value from 0 to 25 exactly once, declared out of numeric order, plus
 * constructors from nothing, an IntegerParameter or a long.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OlDefaultFolders extends ComEnumeration {
    
    /**
     * Find a constant by its number, not its position: for example VALUE_TWENTY_FOUR comes first
     * and VALUE_ZERO near the end.
     */
    public static final int VALUE_TWENTY_FOUR = 24;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_TWENTY = 20;
    public static final int VALUE_TWENTY_FIVE = 25;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_EIGHTEEN = 18;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_SIXTEEN = 16;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_TWENTY_TWO = 22;
    public static final int VALUE_NINETEEN = 19;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWENTY_THREE = 23;
    public static final int VALUE_EIGHT = 8;
    public static final int VALUE_ELEVEN = 11;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_TWENTY_ONE = 21;
    public static final int VALUE_FOURTEEN = 14;
    public static final int VALUE_TWELVE = 12;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_SEVENTEEN = 17;
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_NINE = 9;

    public OlDefaultFolders() {}

    @Override
    public Object clone() {
        return new OlDefaultFolders(this);
    }

    /**
     * clone reaches this constructor, since an instance of this class is passed where an
     * IntegerParameter is expected.
     */
    public OlDefaultFolders(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * Takes a long; nothing in this class checks that it matches one of the constants.
     */
    public OlDefaultFolders(long data) {
        super(data);
    }
}
