/*
 * Carries a text and a public mode field; the three constants name modes 1, 0 and -1, but nothing
 * here checks mode against them.
 */
package com.evnorex.personal.desktop;

import unnamed.XorStringDecoder;

public final class MessageHolder {

    public static final int MODE_ON = 1;
    public static final int MODE_OFF = 0;
    public static final int MODE_AUTO = -1;

    private String text = XorStringDecoder.decode("");
    public int mode;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
