// Stand-in for the commercial HTML editor component's URLUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2;

import java.io.UnsupportedEncodingException;

public class URLUtils {
    public static String combineURL(String a0, String a1) {
        return null;
    }

    public static String decode(String a0) {
        return null;
    }

    public static String decode(String a0, Object a1) throws UnsupportedEncodingException {
        return null;
    }

    public static String encode(String a0, Object a1) {
        return null;
    }

    public static String getExternalForm(Object a0) {
        return null;
    }
}
