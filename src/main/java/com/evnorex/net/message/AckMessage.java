package com.evnorex.net.message;

public final class AckMessage implements Message {
    public static final int ackType = 8214;
    public final static long ackId = 1244992171265759329L;

}
