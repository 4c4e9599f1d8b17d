// Stand-in for the commercial HTML editor component's WebdavResource (not in the tree): only the members its callers use.
package com.lorvoria.apache.webdav.lib;

import com.lorvoria.apache.commons.httpclient.Header;

public class WebdavResource {
    public static Header _extraHeader;
}
