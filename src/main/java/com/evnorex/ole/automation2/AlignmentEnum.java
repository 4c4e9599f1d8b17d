/*
 * Wraps a COM enumeration value as a ComEnumeration and names the values 1, 2 and 3. Its clone
 * passes this instance to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum extends ComEnumeration
{
	public static final int VALUE_ONE = 1;
	public static final int VALUE_THREE = 3;
	public static final int VALUE_TWO = 2;

	public AlignmentEnum(IntegerParameter value) {
		super(value);
	}

	public AlignmentEnum(long value) {
		super(value);
	}

	public AlignmentEnum() {
	}

	@Override
	public Object clone() {
		return new AlignmentEnum(this);
	}
}
