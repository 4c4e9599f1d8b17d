// Stand-in for the commercial HTML editor component's HttpUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HttpUtils {
    public static String getStringFromStream(InputStream a0, Object a1) throws IOException {
        return null;
    }

    public static void writeStreamToFile(InputStream a0, File a1) {
    }
}
