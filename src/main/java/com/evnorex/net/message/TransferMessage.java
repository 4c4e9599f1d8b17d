package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class TransferMessage implements Message {
    public final static int transferType = 8201;
    public final static long transferId = 5594400268652096286L;

    private byte kind;
    private Value source;
    private Value target;

    public Value getSource() {
        return source;
    }

    public void setRoute(Value vFrom, Value vTo, byte nKind) {
        source = vFrom;
        target = vTo;
        kind = nKind;
    }

    public byte getKind() {
        return kind;
    }

    public Value getTarget() {
        return target;
    }

}
