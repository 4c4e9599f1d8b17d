package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class RouteMessage implements Message {
    public final static int routeType = 8202;
    public final static long routeId = -2687686577418472591L;

    private Value from;
    private Value to;

    public void setRoute(Value vFrom, Value vTo) {
        setFrom(vFrom);
        setTo(vTo);
    }

    public void setFrom(Value f) {
        from = f;
    }

    public Value getTo() {
        return to;
    }

    public void setTo(Value vTo) {
        to = vTo;
    }

    public Value getFrom() {
        return from;
    }
}
