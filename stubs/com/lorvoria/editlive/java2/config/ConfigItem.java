// Stand-in for the commercial HTML editor component's ConfigItem (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConfigItem {
    public List getAllChildItems() {
        return Collections.EMPTY_LIST;
    }

    public ConfigItem getFirstChildItem(String a0) {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getSetting(String a0) {
        return null;
    }

    public String getSettingFromFirstChildItem(String a0, String a1) {
        return null;
    }

    public Map getSettings() {
        return Collections.EMPTY_MAP;
    }
}
