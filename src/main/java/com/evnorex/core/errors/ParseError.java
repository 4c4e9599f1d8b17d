/*
 * Checked exception for parse failures, with either a decoded default message or one supplied by
 * the caller.
 */
package com.evnorex.core.errors;

import unnamed.XorStringDecoder;

public final class ParseError extends Exception {
    /**
     * Public messages that callers can pass to the String constructor; all are decoded when the
     * class is first initialized.
     */
    public static final String detailMessage1 = XorStringDecoder.decode("");
    public static final String detailMessage2 = XorStringDecoder.decode("");
    public static final String detailMessage3 = XorStringDecoder.decode("");
    /**
     * Private, unlike its neighbours, so it cannot be reached from outside this class.
     */
    private static final String detailMessage4 = XorStringDecoder.decode("");
    public static final String detailMessage5 = XorStringDecoder.decode("");
    public static final String detailMessage6 = XorStringDecoder.decode("");
    public static final String detailMessage7 = XorStringDecoder.decode("");
    public static final String detailMessage8 = XorStringDecoder.decode("");

    public ParseError(String s) {
        super(s);
    }

    public ParseError() {
        // The default message is decoded anew on each construction rather than read from a field.
        super(XorStringDecoder.decode(""));
    }
}
