/*
 * Wraps an integer COM enumeration value with two named values, FIRST_VALUE 1 and SECOND_VALUE 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientEnum2 extends ComEnumeration {

	public static final int FIRST_VALUE = 1;
	public static final int SECOND_VALUE = 2;

	public OrientEnum2() {
	}

	public OrientEnum2(long l) {
		super(l);
	}

	/**
	 * Builds the copy through the IntegerParameter constructor, the only one this object matches.
	 */
	public Object clone() {
		return new OrientEnum2(this);
	}

	public OrientEnum2(IntegerParameter integerparameter) {
		super(integerparameter);
	}
}
