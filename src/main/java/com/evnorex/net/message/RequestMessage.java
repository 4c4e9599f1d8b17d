package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class RequestMessage implements Message {
    public final static int requestType = 8204;
    public final static long requestId = 2126148951721619067L;

    private byte requestFlags = 0x00;
    public static byte FLAG_FIRST = 0x01;
    public static byte FLAG_RETRY = 0x02;
    public static byte FLAG_FINAL = 0x04;

    private Value request;
    private int maxHops;

    public Value getRequest() {
        return request;
    }

    public void setRequest(Value vTransfer, int pMaxHops,
                           boolean fFirst, boolean fRetry, boolean fFinal) {
        request = vTransfer;
        maxHops = pMaxHops;
        if (fFirst) {
            requestFlags |= FLAG_FIRST;
        }
        if (fRetry) {
            requestFlags |= FLAG_RETRY;
        }
        if (fFinal) {
            requestFlags |= FLAG_FINAL;
        }
    }

    public int getMaxHops() {
        return maxHops;
    }

    public byte getFlags() {
        return requestFlags;
    }

}
