// Stand-in for the commercial HTML editor component's WebDavRepositoryLoader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.webdav;

public class WebDavRepositoryLoader {
    public WebDavRepositoryLoader(Object a0, String a1, Object a2) {
    }

    public boolean hasRepositories() {
        return false;
    }

    public void load(WebDAVBrowser a0) {
    }
}
