/*
 * Wraps a COM enumeration value whose only named constants are 0 and 1; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VisibilityEnum extends ComEnumeration {
	 public static final int VALUE_0 = 0;
	 public static final int VALUE_1 = 1;

	public VisibilityEnum() {
	}

	public VisibilityEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Copies through the IntegerParameter constructor.
		return new VisibilityEnum(this);
	}

	public VisibilityEnum(IntegerParameter val) {
		super(val);
	}
}
