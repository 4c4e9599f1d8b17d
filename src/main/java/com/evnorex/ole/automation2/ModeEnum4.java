/*
 * Wraps an integer COM enumeration value with named values 0, 2, 3 and 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum4 extends ComEnumeration {

	/**
	 * FIRST holds 2, not 1, and no constant here holds 1.
	 */
	public static final int FIRST = 2;
	public static final int ZERO = 0;
	public static final int THIRD = 3;
	public static final int FOURTH = 4;

	public ModeEnum4(IntegerParameter integerparameter) {
		super(integerparameter);
	}

	public ModeEnum4() {
	}

	/**
	 * Builds the copy through the IntegerParameter constructor.
	 */
	public Object clone() {
		return new ModeEnum4(this);
	}

	public ModeEnum4(long l) {
		super(l);
	}
}
