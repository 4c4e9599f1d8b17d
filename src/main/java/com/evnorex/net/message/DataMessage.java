package com.evnorex.net.message;

import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

public final class DataMessage implements Message {
    public static final long dataId = 4265868302618048169L;
    private byte dataKind;
    private Value dataItem;

    public DataMessage() throws Exception {
        throw new Exception(XorStringDecoder.decode(""));
    }

    public void setData(Value vData, byte pDataKind) {
        dataItem = vData;
        dataKind = pDataKind;
    }

    public byte getKind() {
        return dataKind;
    }

    public Value getData() {
        return dataItem;
    }

}
