package com.evnorex.remote;

import java.net.URL;

/**
 * A RemoteStub whose onValue does nothing.
 * 
 */
public final class SessionAdapter extends RemoteStub {

    public SessionAdapter(URL connector) {
        super(connector);
    }

    public synchronized void onValue(String response) throws Exception {
    }
}
