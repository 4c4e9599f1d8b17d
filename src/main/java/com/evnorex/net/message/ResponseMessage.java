package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class ResponseMessage implements Message {
    public final static int responseType = 8203;
    public final static long responseId = -7704721247472311256L;

    private Value response = null;

    public Value getResponse() {
        return response;
    }

    public void setResponse(Value vResponse) {
        response = vResponse;
    }

}
