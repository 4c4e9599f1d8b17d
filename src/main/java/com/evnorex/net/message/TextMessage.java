package com.evnorex.net.message;

public final class TextMessage implements Message {
    public static final int textType = 8193;
    public static final long textId = -3417426290354930167L;

    private String text = null;

    public void setText(String t) {
        text = t;
    }

    public String getText() {
        return text;
    }

}
