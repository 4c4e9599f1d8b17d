// Stand-in for the renamed commons-httpclient 3 GetMethod used by the project's files; hands on to org.apache.commons.httpclient.methods.GetMethod.
package org.apache.commons.e.c;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.e.oc;
import org.apache.commons.e.zc;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;

public class n extends GetMethod {
    public n(String url) {
        super(url);
    }

    public void F(zc retryHandler) {
        setMethodRetryHandler(retryHandler);
    }

    public int a() {
        return getStatusCode();
    }

    public String l() {
        return getStatusText();
    }

    public oc C(String name) {
        Header header = getResponseHeader(name);
        return header == null ? null : new oc(header);
    }

    public InputStream f() throws IOException {
        return getResponseBodyAsStream();
    }

    public String c() throws IOException {
        return getResponseBodyAsString();
    }

    public byte[] K() throws IOException {
        return getResponseBody();
    }

    public String O() {
        return getResponseCharSet();
    }

    public Location A() throws URIException {
        return new Location(getURI().getHost());
    }

    public void C() {
        releaseConnection();
    }

    /** The address the method was sent to. */
    public static final class Location {
        private final String host;

        Location(String host) {
            this.host = host;
        }

        public String M() {
            return host;
        }
    }
}
