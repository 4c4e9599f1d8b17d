// Stand-in for the commercial HTML editor component's HttpManagerImpl (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.http;

import com.lorvoria.editlive.java2.editor.actionhandler.BackgroundActionImageLoader;
import java.net.URL;

public class HttpManagerImpl extends HttpManager {
    public void getImageAsync(URL a0, Object a1, BackgroundActionImageLoader a2) {
    }
}
