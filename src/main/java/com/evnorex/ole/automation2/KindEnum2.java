/*
 * Wraps an integer COM enumeration value with six named values from 0 to 5, plus CUSTOM.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindEnum2 extends ComEnumeration {

	public static final int DEFAULT = 0;
	public static final int LARGE = 4;
	public static final int MEDIUM = 3;
	public static final int SMALL = 1;
	/**
	 * CUSTOM is 1000, far beyond the 0 to 5 run of the others, so these values cannot serve as a
	 * dense array index.
	 */
	public static final int CUSTOM = 1000;
	public static final int DOUBLE = 2;
	public static final int TRIPLE = 5;

	public KindEnum2() {
	}

	public KindEnum2(long l) {
		super(l);
	}

	public Object clone() {
		return new KindEnum2(this);
	}

	public KindEnum2(IntegerParameter integerparameter) {
		super(integerparameter);
	}
}
