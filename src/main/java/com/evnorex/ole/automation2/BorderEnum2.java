/*
 * Wraps a COM enumeration value whose named constants are 0, 1 and 2; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderEnum2 extends ComEnumeration {
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_0 = 0;
	 public static final int VALUE_2 = 2;

	public BorderEnum2() {
	}

	public BorderEnum2(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Copies by passing itself to the IntegerParameter constructor.
		return new BorderEnum2(this);
	}

	public BorderEnum2(IntegerParameter val) {
		super(val);
	}
}
