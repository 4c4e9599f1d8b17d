/*
 * Wraps a COM enumeration value whose named constants are 1, 2 and 3; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OpenModeEnum extends ComEnumeration {
	 public static final int VALUE_2 = 2;
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_3 = 3;

	public OpenModeEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Copies by passing itself to the IntegerParameter constructor.
		return new OpenModeEnum(this);
	}

	public OpenModeEnum() {
	}

	public OpenModeEnum(IntegerParameter val) {
		super(val);
	}
}
