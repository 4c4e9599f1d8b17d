/*
 * Wraps a COM enumeration value whose named constants are 1, 2 and 4; an instance starts empty,
 * from a long, or from another integer parameter, which clone also uses.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FillEnum extends ComEnumeration {
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_4 = 4;
	 public static final int VALUE_2 = 2;

	public FillEnum() {
	}

	@Override
	public Object clone() {
		return new FillEnum(this);
	}

	public FillEnum(IntegerParameter val) {
		super(val);
	}

	public FillEnum(long value) {
		super(value);
	}
}
