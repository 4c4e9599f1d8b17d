/*
 * Wraps a COM enumeration value whose named constants are 8, 9 and 10; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum4 extends ComEnumeration {
	 public static final int VALUE_9 = 9;
	 public static final int VALUE_8 = 8;
	 public static final int VALUE_10 = 10;

	public AlignmentEnum4(IntegerParameter val) {
		super(val);
	}

	public AlignmentEnum4(long value) {
		super(value);
	}

	public AlignmentEnum4() {
	}

	@Override
	public Object clone() {
		// Passes itself to the IntegerParameter constructor to make the copy.
		return new AlignmentEnum4(this);
	}
}
