/*
 * Wraps an integer COM enumeration value with three named values: NONE 0, ENABLED 1 and PAUSED 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum3 extends ComEnumeration {

	public static final int NONE = 0;
	public static final int PAUSED = 2;
	public static final int ENABLED = 1;

	public FlagEnum3(IntegerParameter integerparameter) {
		super(integerparameter);
	}

	public FlagEnum3() {
	}

	/**
	 * Builds the copy through the IntegerParameter constructor, the only one this object matches.
	 */
	public Object clone() {
		return new FlagEnum3(this);
	}

	public FlagEnum3(long l) {
		super(l);
	}
}
