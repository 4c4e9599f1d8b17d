package com.evnorex.crawl.links;

import org.apache.b.b.m;
import org.apache.b.b.u;

import unnamed.XorStringDecoder;

/**
 * The standard object responsible for extracting
 * links from a web page.
 */
public final class SiteLinkExtractor implements LinkExtractor {
    /** The http client. */
    private m context;

    /** The root host of the current crawl. */
    private String baseHost;

    /**
     * PUBLIC Constructor.
     *
     * @param client the HTTP client.
     * @param rootUrl the root URL for the current crawl.
     * @throws Exception if an argument is null.
     */
    public SiteLinkExtractor(m client, String rootUrl) throws Exception {
        if (client == null)
            throw new Exception(XorStringDecoder.decode(""));
        if (rootUrl == null)
            throw new Exception(XorStringDecoder.decode(""));
        this.context = client;
        this.baseHost = rootUrl;
    }

    /**
     * This method extracts all links from a web page and
     * returns them in a LowerCaseSet object.
     *
     * @param urlStr the string URL to extract links from.
     * @return a lowercase string set, or null if urlStr is null.
     */
    @Override
    public LowerCaseSet extractLinks(String urlStr) {
        LowerCaseSet result = null;
        if (urlStr != null) {
            result = new LowerCaseSet(urlStr);
            u request = new u(baseHost, urlStr);
            UrlFilter urlFilter = null;
            try {
                urlFilter = new UrlFilter(context, request);
                do {
                    u web = urlFilter.C();
                    if (web == null)
                        continue;
                    result.add(web.m());
                } while (urlFilter.m());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (urlFilter != null) {
                    try {
                        urlFilter.F();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
