/*
 * Wraps a COM enumeration value whose named constants are 1, 4, 5 and 6, with none for 2 or 3; an
 * instance starts empty, from a long, or from another integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ChartTypeEnum2 extends ComEnumeration {
	 public static final int VALUE_1 = 1;
	 public static final int VALUE_6 = 6;
	 public static final int VALUE_5 = 5;
	 public static final int VALUE_4 = 4;

	public ChartTypeEnum2(IntegerParameter val) {
		super(val);
	}

	public ChartTypeEnum2(long value) {
		super(value);
	}

	public ChartTypeEnum2() {
	}

	@Override
	public Object clone() {
		// Copies through the IntegerParameter constructor.
		return new ChartTypeEnum2(this);
	}
}
