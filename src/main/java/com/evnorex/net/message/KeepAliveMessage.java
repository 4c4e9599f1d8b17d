package com.evnorex.net.message;

public final class KeepAliveMessage implements Message {
    public final static long keepAliveId = 348814633266575429L;
    public static final int keepAliveSize = 8195;
}
