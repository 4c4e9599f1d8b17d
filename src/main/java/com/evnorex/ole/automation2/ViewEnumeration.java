package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The JNIWrapper wrapper for ActiveX enumeration ViewEnumeration.
 *
 *
 */
public final class ViewEnumeration extends ComEnumeration {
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

	public ViewEnumeration() {
	}

	public ViewEnumeration(long initialValue) {
		super(initialValue);
	}

	public ViewEnumeration(IntegerParameter initialValue) {
		super(initialValue);
	}

	/**
	 * Returns a new instance of the <code>ViewEnumeration</code> class
	 * which is <i>shallow copy</i> of this instance.
	 *
	 * @return a shallow copy of this object
	 */
	@Override
	public Object clone() {
		return new ViewEnumeration(this);
	}
}
