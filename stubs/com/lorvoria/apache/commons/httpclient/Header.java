// Stand-in for the commercial HTML editor component's Header (not in the tree): only the members its callers use.
package com.lorvoria.apache.commons.httpclient;

public class Header {
    public Header(String a0, String a1) {
    }
}
