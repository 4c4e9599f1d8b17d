// Stand-in for the commercial HTML editor component's WebdavSession (not in the tree): only the members its callers use.
package com.lorvoria.apache.webdav.lib;

public class WebdavSession {
    public static Object client;
}
