// Stand-in for the commercial HTML editor component's XMLConfig (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.config;

import java.util.Collections;
import java.util.List;

public class XMLConfig {
    public String getCharset() {
        return null;
    }

    public String getItem(String a0) {
        return null;
    }

    public List getList(String a0) {
        return Collections.EMPTY_LIST;
    }

    public ConfigItem getRootConfigItem() {
        return null;
    }
}
