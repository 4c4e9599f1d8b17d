/*
 * Wraps an integer COM enumeration value with two named values, OFF 0 and ON 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum2 extends ComEnumeration {

	public static final int OFF = 0;
	public static final int ON = 1;

	public LevelEnum2(IntegerParameter integerparameter) {
		super(integerparameter);
	}

	public LevelEnum2() {
	}

	/**
	 * Builds the copy through the IntegerParameter constructor, the only one this object matches.
	 */
	public Object clone() {
		return new LevelEnum2(this);
	}

	public LevelEnum2(long l) {
		super(l);
	}
}
