// Stand-in for the renamed commons-httpclient 3 ConnectTimeoutException, thrown by sc when a connection times out.
package org.apache.commons.e;

import java.io.InterruptedIOException;

public class kc extends InterruptedIOException {
    public kc(String message) {
        super(message);
    }
}
