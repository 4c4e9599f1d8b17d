package com.evnorex.net.message;

public final class ReservedMessage implements Message {
    private final static long reservedId = 6816349026911746211L;
    private final static int reservedType = 8205;
}
