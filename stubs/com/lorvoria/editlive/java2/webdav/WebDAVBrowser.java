// Stand-in for the commercial HTML editor component's WebDAVBrowser (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.webdav;

import javax.swing.event.ListSelectionListener;

public class WebDAVBrowser {
    public WebDAVBrowser(Object a0, String a1, Object a2, Object a3, Object a4, Object a5) {
    }

    public void connect() {
    }

    public void setListSelectionListener(ListSelectionListener a0) {
    }

    public void setName(String a0) {
    }
}
