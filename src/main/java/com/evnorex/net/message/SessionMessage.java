package com.evnorex.net.message;

import com.evnorex.graph.Item;

public final class SessionMessage implements Message {
    private static final int sessionFlag = 8199;
    public static final long sessionId = 3720509173970206322L;

    private Item session = null;

    public Item getSession() {
        return session;
    }

    public void setSession(Item pSession) {
        session = pSession;
    }

}
