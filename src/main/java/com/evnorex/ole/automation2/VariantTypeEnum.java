/*
 * Wraps a COM enumeration value with 31 named VT_ constants that cover every integer from 0 to 30
 * exactly once. For example, VT_EMPTY is 0, VT_BSTR is 8, VT_DISPATCH is 9 and VT_LPWSTR is 30. An
 * instance starts empty, from a long, or from another integer parameter, and clone passes the
 * instance to that last constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VariantTypeEnum extends ComEnumeration {
	 /**
	  * The constants are not declared in value order, so search by value rather than by position
	  * when looking one up; the next unused value is 31.
	  */
	 public static final int VT_ERROR = 10;
	 public static final int VT_I1 = 16;
	 public static final int VT_I4 = 3;
	 public static final int VT_BOOL = 11;
	 public static final int VT_R4 = 4;
	 public static final int VT_LPSTR = 15;
	 public static final int VT_UI1 = 17;
	 public static final int VT_I8 = 20;
	 public static final int VT_UI2 = 18;
	 public static final int VT_CY = 6;
	 public static final int VT_HRESULT = 25;
	 public static final int VT_I2 = 2;
	 public static final int VT_LPWSTR = 30;
	 public static final int VT_DECIMAL = 14;
	 public static final int VT_VARIANT = 12;
	 public static final int VT_UI4 = 19;
	 public static final int VT_DISPATCH = 9;
	 public static final int VT_RECORD = 29;
	 public static final int VT_R8 = 5;
	 public static final int VT_BSTR = 8;
	 public static final int VT_EMPTY = 0;
	 public static final int VT_UINT = 23;
	 public static final int VT_UI8 = 21;
	 public static final int VT_NULL = 1;
	 public static final int VT_UNKNOWN = 13;
	 public static final int VT_INT = 22;
	 public static final int VT_DATE = 7;
	 public static final int VT_PTR = 26;
	 public static final int VT_SAFEARRAY = 27;
	 public static final int VT_VOID = 24;
	 public static final int VT_CARRAY = 28;

	public VariantTypeEnum(IntegerParameter val) {
		super(val);
	}

	public VariantTypeEnum() {
	}

	@Override
	public Object clone() {
		return new VariantTypeEnum(this);
	}

	public VariantTypeEnum(long value) {
		super(value);
	}
}
