package com.evnorex.net.message;

public final class ControlMessage implements Message {
    private static final int controlType = 8194;
    public static final long controlId = -5729108799588630662L;

}
