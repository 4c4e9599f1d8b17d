// Stand-in for the renamed commons-httpclient 3 DefaultMethodRetryHandler used by the project's files; extends org.apache.commons.httpclient.DefaultMethodRetryHandler.
package org.apache.commons.e;

import org.apache.commons.httpclient.DefaultMethodRetryHandler;

public class zc extends DefaultMethodRetryHandler {
    public void F(boolean retryWhenSent) {
        setRequestSentRetryEnabled(retryWhenSent);
    }

    public void F(int retryCount) {
        setRetryCount(retryCount);
    }
}
