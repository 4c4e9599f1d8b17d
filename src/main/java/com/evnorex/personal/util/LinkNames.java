package com.evnorex.personal.util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Text of an exported site's links made fit for its pages.
 */
public final class LinkNames {

    private LinkNames() {
    }

    /**
     * Answers the text for a page: the text of a link is escaped for markup,
     * other text (notes, already markup) stays as it is
     */
    public static String toFileName(String text, boolean linkText) {
        return linkText ? StringEscapeUtils.escapeHtml(text) : text;
    }
}
