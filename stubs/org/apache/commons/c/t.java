// Stand-in for the renamed commons-lang StringEscapeUtils statics used by the project's files; hands on to org.apache.commons.lang.StringEscapeUtils.
package org.apache.commons.c;

import org.apache.commons.lang.StringEscapeUtils;

public class t {
    public static String m(String text) {
        return StringEscapeUtils.escapeXml(text);
    }

    public static String h(String text) {
        return StringEscapeUtils.unescapeXml(text);
    }

    public static String k(String text) {
        return StringEscapeUtils.escapeHtml(text);
    }

    public static String B(String text) {
        return StringEscapeUtils.unescapeHtml(text);
    }
}
