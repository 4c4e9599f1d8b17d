/*
 * Checked exception for resource failures. It carries a large set of decoded message constants and
 * two constructors. One takes the caller's message. The other uses a default that is decoded again
 * on every construction rather than taken from a field.
 */
package com.evnorex.core.errors;

import unnamed.XorStringDecoder;

public final class ResourceError extends Exception {
    /**
     * These initializers run in declaration order when the class is first initialized, so the
     * first access from elsewhere, or the first construction, decodes every message at once. They
     * are method results rather than compile-time constants, so editing one here takes effect
     * without recompiling the classes that read it.
     */
    public static final String detailMessage1 = XorStringDecoder.decode("");
    public static final String detailMessage2 = XorStringDecoder.decode("");
    public static final String detailMessage3 = XorStringDecoder.decode("");
    public static final String detailMessage4 = XorStringDecoder.decode("");
    public static final String detailMessage5 = XorStringDecoder.decode("");
    public static final String detailMessage6 = XorStringDecoder.decode("");
    public static final String detailMessage7 = XorStringDecoder.decode("");
    public static final String detailMessage8 = XorStringDecoder.decode("");
    public static final String detailMessage9 = XorStringDecoder.decode("");
    public static final String detailMessage10 = XorStringDecoder.decode("");
    public static final String detailMessage11 = XorStringDecoder.decode("");
    public static final String detailMessage12 = XorStringDecoder.decode("");
    public static final String detailMessage13 = XorStringDecoder.decode("");
    public static final String detailMessage14 = XorStringDecoder.decode("");
    public static final String detailMessage15 = XorStringDecoder.decode("");
    public static final String detailMessage16 = XorStringDecoder.decode("");
    public static final String detailMessage17 = XorStringDecoder.decode("");
    public static final String detailMessage18 = XorStringDecoder.decode("");
    public static final String detailMessage19 = XorStringDecoder.decode("");
    public static final String detailMessage20 = XorStringDecoder.decode("");
    public static final String detailMessage21 = XorStringDecoder.decode("");
    public static final String detailMessage22 = XorStringDecoder.decode("");
    public static final String detailMessage23 = XorStringDecoder.decode("");
    public static final String detailMessage24 = XorStringDecoder.decode("");
    public static final String detailMessage25 = XorStringDecoder.decode("");
    public static final String detailMessage26 = XorStringDecoder.decode("");
    public static final String detailMessage27 = XorStringDecoder.decode("");
    /**
     * The only private message; it sits between 27 and 29 and cannot be read from outside this
     * class.
     */
    private static final String detailMessage28 = XorStringDecoder.decode("");
    public static final String detailMessage29 = XorStringDecoder.decode("");
    public static final String detailMessage30 = XorStringDecoder.decode("");
    public static final String detailMessage31 = XorStringDecoder.decode("");

    /**
     * The message is passed through unchanged, so a null argument gives an exception whose
     * getMessage returns null.
     */
    public ResourceError (String s) {
        super(s);
    }

    public ResourceError () {
        super(XorStringDecoder.decode(""));
	}

}
