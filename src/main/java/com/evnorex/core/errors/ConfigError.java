/*
 * Checked exception for configuration failures. Its no-argument constructor uses a decoded default
 * message, and the other constructor takes the message from the caller. The message texts are
 * static constants decoded by XorStringDecoder when the class is initialized, and the public ones
 * can be passed to the String constructor.
 */
package com.evnorex.core.errors;

import unnamed.XorStringDecoder;

public final class ConfigError extends Exception {
    /**
     * These fields are assigned from method calls, so they are not compile-time constants: other
     * classes read them at run time instead of inlining them, and the first such read initializes
     * this class and decodes every message. The numbering skips 5, the private constant declared
     * last.
     */
    public static final String detailMessage1 = XorStringDecoder.decode("");
    public static final String detailMessage2 = XorStringDecoder.decode("");
    public static final String detailMessage3 = XorStringDecoder.decode("");
    public static final String detailMessage4 = XorStringDecoder.decode("");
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
    /**
     * Private, so this message is visible only inside ConfigError.
     */
    private static final String detailMessage5 = XorStringDecoder.decode("");

    public ConfigError() {
        super(XorStringDecoder.decode(""));
    }

    public ConfigError(String s) {
        super(s);
    }

}
