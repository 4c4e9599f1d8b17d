package com.evnorex.crawl.links;

import java.io.IOException;

import org.apache.b.a.e;
import org.apache.b.b.m;
import org.apache.b.b.u;
import org.apache.commons.g.a.t;

import unnamed.XorStringDecoder;

/**
 * A filter on the library's e class which only accepts URLs that normalize to
 * the start URL and records when a URL of another host is seen.
 */
final class UrlFilter extends e {
    /** The URL of the web page to crawl. */
    private u request;

    /** The host of the request. */
    private String host;

    /** The URL of the request. */
    private String startUrl;

    /** The start URL normalized with the flag set. */
    private String normalizedUrl;

    /** The start URL normalized with the flag cleared, null if equal to normalizedUrl. */
    private String alternateUrl;

    /** The object which performs URL normalization. */
    private t normalizer;

    /**
     * Set true once a URL of another host was seen.
     */
    private boolean outsideHost;

    /**
     * The constructor for use by this application.
     */
    public UrlFilter(m client, u request) throws Exception {
        if (client == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (request == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (request.F() == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (request.m() == null)
            throw new Exception(XorStringDecoder.decode(""));
        // Needed for root checking in m method...
        this.request = request;
        this.host = this.request.F();
        // Needed for local URL root checking in m ...
        this.startUrl = this.request.m();
        this.normalizer = new t();
        this.normalizedUrl = normalizer.F(startUrl, true);
        this.alternateUrl = normalizer.F(startUrl, false);
        if ((normalizedUrl != null) && (alternateUrl != null)) {
            if (normalizedUrl.equals(alternateUrl)) {
                alternateUrl = null;
            }
        }
        this.outsideHost = false;
        F(client.C(new u(host, XorStringDecoder.decode(""))));
    }

    @Override
    public final float G() {
        return 1.0f;
    }

    @Override
    public void F() throws IOException {
        super.F();
    }

    @Override
    public final boolean E() {
        return outsideHost;
    }

    /**
     * The filter method that will control which links get invoked.
     *
     * @param url the URL to match.
     * @return true if the URL is a match otherwise false.
     */
    @Override
    protected final boolean m(u url) {
        boolean match = false;
        String cHost;
        if (this.host == (cHost = url.F())) {
            String urlStr = url.m();
            String checkStr = normalizer.F(urlStr, true);
            String altCheckStr = normalizer.F(urlStr, false);
            if (normalizedUrl != null) {
                if (checkStr != null && checkStr.equals(normalizedUrl)) {
                    return true;
                }
                if (altCheckStr != null && altCheckStr.equals(normalizedUrl)) {
                    return true;
                }
            }
            if (alternateUrl != null) {
                if (checkStr != null && checkStr.equals(alternateUrl)) {
                    return true;
                }
                if (altCheckStr != null && altCheckStr.equals(alternateUrl)) {
                    return true;
                }
            }
        }
        else {
            outsideHost = true;
        }
        return match;
    }
}
