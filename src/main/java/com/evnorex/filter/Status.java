package com.evnorex.filter;

import java.io.Serializable;

public interface Status extends Serializable {

	public static final int CODE_25 = 25;
	public static final int CODE_20 = 20;
	public static final int CODE_23 = 23;
	public static final int CODE_22 = 22;
	public static final int CODE_26 = 26;
	public static final int CODE_24 = 24;
	public static final int CODE_21 = 21;

	public int getCode();

	public int getLevel();

}
