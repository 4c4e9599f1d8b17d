/*
 * Wraps a COM enumeration value whose named constants are 0 through 3; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum3 extends ComEnumeration {
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_3 = 3;
	 public static final int VALUE_0 = 0;
	 public static final int VALUE_2 = 2;

	public ViewModeEnum3(IntegerParameter val) {
		super(val);
	}

	public ViewModeEnum3() {
	}

	@Override
	public Object clone() {
		// Copies by passing itself to the IntegerParameter constructor.
		return new ViewModeEnum3(this);
	}

	public ViewModeEnum3(long value) {
		super(value);
	}
}
