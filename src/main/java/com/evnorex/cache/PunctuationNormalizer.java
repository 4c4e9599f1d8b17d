/*
 * Rewrites a fixed set of character codes as ASCII apostrophes, double quotes, hyphens or periods,
 * one full-string replace pass per code.
 */
package com.evnorex.cache;

public final class PunctuationNormalizer {

	/**
	 * A null argument throws NullPointerException at the first replace; pass order never matters,
	 * since every replacement is ASCII.
	 */
	public static String normalize(String str) {

		// Replace special punctuation characters with plain ASCII equivalents.
		str = str.replace((char) 237, '\'');
		str = str.replace((char) 235, '\'');
		str = str.replace((char) 8219, '\'');
		str = str.replace((char) 236, '"');
		str = str.replace((char) 238, '"');
		str = str.replace((char) 241, '-');
		str = str.replace((char) 8213, '-');
		str = str.replace((char) 243, '-');
		str = str.replace((char) 214, '.');

		return str;
	}


}
