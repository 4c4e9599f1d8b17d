// Stand-in for the renamed Struts 1 PlugInConfig read by the project's plug-ins; hands on to org.apache.struts.config.PlugInConfig.
package org.apache.a.e;

import java.util.Map;

import org.apache.struts.config.PlugInConfig;

public class k {
    private final PlugInConfig config;

    public k(PlugInConfig config) {
        this.config = config;
    }

    public String B() {
        return config.getClassName();
    }

    public Map m() {
        return config.getProperties();
    }
}
