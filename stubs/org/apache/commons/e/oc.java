// Stand-in for the renamed commons-httpclient 3 Header used by the project's files; hands on to org.apache.commons.httpclient.Header.
package org.apache.commons.e;

import org.apache.commons.httpclient.Header;

public class oc {
    private final Header header;

    public oc(Header header) {
        this.header = header;
    }

    public String F() {
        return header.getValue();
    }
}
