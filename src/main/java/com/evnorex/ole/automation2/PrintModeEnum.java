/*
 * Wraps a COM enumeration value as a ComEnumeration and names the values 0 through 4. The long and
 * IntegerParameter constructors pass their argument to ComEnumeration, and clone passes this
 * instance to the IntegerParameter one.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintModeEnum extends ComEnumeration
{
	public static final int VALUE_FOUR = 4;
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_TWO = 2;
	public static final int VALUE_THREE = 3;
	public static final int VALUE_ONE = 1;


	public PrintModeEnum(long value) {
		super(value);
	}

	public PrintModeEnum() {
		super();
	}

	public PrintModeEnum(IntegerParameter value) {
		super(value);
	}

	@Override
	public Object clone() {
		return new PrintModeEnum(this);
	}



}
