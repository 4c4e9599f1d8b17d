// Stand-in for the renamed commons-lang StringUtils statics used by the project's files; hands on to org.apache.commons.lang.StringUtils.
package org.apache.commons.c;

import org.apache.commons.lang.StringUtils;

public class k {
    public static String C(String text, String search, String replacement) {
        return StringUtils.replace(text, search, replacement);
    }

    public static boolean I(String text) {
        return StringUtils.isNumeric(text);
    }

    public static boolean k(String text) {
        return StringUtils.isAsciiPrintable(text);
    }

    public static String U(String text) {
        return StringUtils.trimToEmpty(text);
    }
}
