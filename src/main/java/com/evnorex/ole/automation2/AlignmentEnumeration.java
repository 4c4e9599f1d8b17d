package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The JNIWrapper wrapper for ActiveX enumeration AlignmentEnumeration.
 *
 *
 */
public final class AlignmentEnumeration extends ComEnumeration {
	/** Static parameter to represent constant value Zero */
	public static final int VALUE_ZERO = 0;

	/** Static parameter to represent constant value One */
	public static final int VALUE_ONE = 1;

	public AlignmentEnumeration() {
	}

	public AlignmentEnumeration(long initialValue) {
		super(initialValue);
	}

	public AlignmentEnumeration(IntegerParameter initialValue) {
		super(initialValue);
	}

	/**
	 * Returns a new instance of the <code>AlignmentEnumeration</code> class
	 * which is <i>shallow copy</i> of this instance.
	 *
	 * @return a shallow copy of this object
	 */
	@Override
	public Object clone() {
		return new AlignmentEnumeration(this);
	}
}
