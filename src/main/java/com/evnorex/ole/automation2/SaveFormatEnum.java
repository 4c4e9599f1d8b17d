/*
 * Wraps a COM enumeration value whose named constants are 0, 1 and 2; an instance starts empty,
 * from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormatEnum extends ComEnumeration {
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_0 = 0;
	 public static final int VALUE_2 = 2;

	public SaveFormatEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Copies by passing itself to the IntegerParameter constructor.
		return new SaveFormatEnum(this);
	}

	public SaveFormatEnum() {
	}

	public SaveFormatEnum(IntegerParameter val) {
		super(val);
	}
}
