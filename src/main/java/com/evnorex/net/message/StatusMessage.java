package com.evnorex.net.message;

public final class StatusMessage implements Message {
    public static final long statusId = 5177262798291776041L;
    public static final int statusType = 8207;

    private int code;
    private String text;

    public String getText() {
        return text;
    }

    public void setStatus(String pText, int pCode) {
        text = pText;
        code = pCode;
    }

    public int getCode() {
        return code;
    }

}
