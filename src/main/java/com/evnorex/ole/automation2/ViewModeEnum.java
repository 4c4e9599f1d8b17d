/*
 * Wraps a COM enumeration value as a ComEnumeration and names the values 0 through 3. Its clone
 * passes this instance to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum extends ComEnumeration
{
	public static final int VALUE_TWO = 2;
	public static final int VALUE_ONE = 1;
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_THREE = 3;

	public ViewModeEnum(IntegerParameter value) {
		super(value);
	}

	public ViewModeEnum(long value) {
		super(value);
	}

	public ViewModeEnum() {
	}

	@Override
	public Object clone() {
		return new ViewModeEnum(this);
	}
}
