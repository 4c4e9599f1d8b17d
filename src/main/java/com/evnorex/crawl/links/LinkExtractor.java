package com.evnorex.crawl.links;

/**
 * The interface for the object responsible for extracting
 * links from a web page.
 */
public interface LinkExtractor {
    /**
     * This method extracts all links from a web page and
     * returns them in an LowerCaseSet object.
     *
     * @param urlStr the string URL to extract links from.
     * @return a lowercase string set container object.
     */
    public LowerCaseSet extractLinks(String urlStr);
}
