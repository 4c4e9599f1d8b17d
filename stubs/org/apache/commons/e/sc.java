// Stand-in for the renamed commons-httpclient 3 HttpClient used by the project's files; hands on to org.apache.commons.httpclient.HttpClient.
package org.apache.commons.e;

import java.io.IOException;

import org.apache.commons.e.c.n;
import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpClient;

public class sc extends HttpClient {
    public void F(int readTimeout) {
        getHttpConnectionManager().getParams().setSoTimeout(readTimeout);
    }

    public void m(int connectTimeout) {
        getHttpConnectionManager().getParams().setConnectionTimeout(connectTimeout);
    }

    public int F(n method) throws IOException {
        try {
            return executeMethod(method);
        } catch (ConnectTimeoutException e) {
            kc timeout = new kc(e.getMessage());
            timeout.initCause(e);
            throw timeout;
        }
    }
}
