package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The JNIWrapper wrapper for ActiveX enumeration FormatEnumeration.
 *
 *
 */
public final class FormatEnumeration extends ComEnumeration {
	/** Static parameter to represent constant value Zero */
	public static final int VALUE_ZERO = 0;

	/** Static parameter to represent constant value One */
	public static final int VALUE_ONE = 1;

	/** Static parameter to represent constant value Two */
	public static final int VALUE_TWO = 2;

	/** Static parameter to represent constant value Three */
	public static final int VALUE_THREE = 3;

	/** Static parameter to represent constant value Four */
	public static final int VALUE_FOUR = 4;

	/** Static parameter to represent constant value Five */
	public static final int VALUE_FIVE = 5;

	/** Static parameter to represent constant value Ten */
	public static final int VALUE_TEN = 10;

	/** Static parameter to represent constant value Eleven */
	public static final int VALUE_ELEVEN = 11;

	/**
	 * Static parameter to represent constant value Twenty
	 */
	public static final int VALUE_TWENTY = 20;

	/**
	 * Static parameter to represent constant value Thirty
	 */
	public static final int VALUE_THIRTY = 30;

	/**
	 * Static parameter to represent constant value Forty
	 */
	public static final int VALUE_FORTY = 40;

	public FormatEnumeration() {
	}

	public FormatEnumeration(long initialValue) {
		super(initialValue);
	}

	public FormatEnumeration(IntegerParameter initialValue) {
		super(initialValue);
	}

	/**
	 * Returns a new instance of the <code>FormatEnumeration</code> class
	 * which is <i>shallow copy</i> of this instance.
	 *
	 * @return a shallow copy of this object
	 */
	@Override
	public Object clone() {
		return new FormatEnumeration(this);
	}
}
