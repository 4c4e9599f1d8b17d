// Stand-in for the renamed Struts 1 ModuleConfig handed to the project's plug-ins; hands on to org.apache.struts.config.ModuleConfig.
package org.apache.a.e;

import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.PlugInConfig;

public class a_2 {
    private final ModuleConfig config;

    public a_2(ModuleConfig config) {
        this.config = config;
    }

    public k[] h() {
        PlugInConfig[] configs = config.findPlugInConfigs();
        k[] result = new k[configs.length];
        for (int i = 0; i < configs.length; i++) {
            result[i] = new k(configs[i]);
        }
        return result;
    }
}
