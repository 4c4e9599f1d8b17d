// Stand-in for the commercial HTML editor component's HttpManager (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.http;

import com.lorvoria.editlive.common.EditorCommandHandler;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpManager {
    public String getCharset() throws IOException {
        return null;
    }

    public int getResponse() {
        return 0;
    }

    public InputStream uploadFile(EditorCommandHandler a0, URL a1, String a2, String a3, Object a4) {
        return null;
    }
}
