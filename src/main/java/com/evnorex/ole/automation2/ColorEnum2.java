/*
 * Wraps an integer COM enumeration value with eight named values, ONE through EIGHT, equal to 1
 * through 8 but declared out of order.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorEnum2 extends ComEnumeration {

	public static final int SIX = 6;
	public static final int FOUR = 4;
	public static final int THREE = 3;
	public static final int SEVEN = 7;
	public static final int TWO = 2;
	public static final int ONE = 1;
	public static final int FIVE = 5;
	public static final int EIGHT = 8;

	public ColorEnum2(long l) {
		super(l);
	}

	/**
	 * Builds the copy through the IntegerParameter constructor, the only one this object matches.
	 */
	public Object clone() {
		return new ColorEnum2(this);
	}

	public ColorEnum2() {
	}

	public ColorEnum2(IntegerParameter integerparameter) {
		super(integerparameter);
	}
}
