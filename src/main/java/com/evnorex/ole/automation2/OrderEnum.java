/*
 * Wraps a COM enumeration value with two named constants, 0 and 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrderEnum extends ComEnumeration {

	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;

	public OrderEnum() {
	}

	@Override
	public Object clone() {
		// Copies through the IntegerParameter constructor, because this is not a long.
		return new OrderEnum(this);
	}
	public OrderEnum(
			IntegerParameter integerParameter) {
		super(integerParameter);
	}

	/**
	 * For example, new OrderEnum(OrderEnum.VALUE_ONE) wraps 1.
	 */
	public OrderEnum(long l) {
		super(l);
	}
}
