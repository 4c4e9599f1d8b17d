/*
 * Wraps an integer COM enumeration value whose named values are SECOND, equal to 2, and
 * THIRD_VALUE, equal to 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignEnum2 extends ComEnumeration {

	public static final int SECOND = 2;
	public static final int THIRD_VALUE = 3;

	public AlignEnum2() {
	}

	/**
	 * Builds the copy through the IntegerParameter constructor, the only constructor this object
	 * can be passed to.
	 */
	public Object clone() {
		return new AlignEnum2(this);
	}

	public AlignEnum2(IntegerParameter integerparameter) {
		super(integerparameter);
	}

	public AlignEnum2(long l) {
		super(l);
	}
}
