package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum4 extends ComEnumeration {

	public static final int ACTIVE = 1;

	public Object clone() {
		return new StateEnum4(this);
	}

	public StateEnum4() {
	}

	public StateEnum4(IntegerParameter integerparameter) {
		super(integerparameter);
	}

	public StateEnum4(long l) {
		super(l);
	}
}
