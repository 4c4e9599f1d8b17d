package com.evnorex.personal.view.plugins;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.personal.net.Launcher;

/**
 * Starts the plugins kept in the plugins folder, such as the external view.
 */
public final class PluginLauncher {

    private static final Logger log = LoggerFactory.getLogger(PluginLauncher.class);

    private static PluginLauncher instance;

    public static synchronized PluginLauncher getInstance() {
        if (instance == null) {
            instance = new PluginLauncher();
        }
        return instance;
    }

    /** @return whether the plugin of that name was found and started */
    public boolean launch(String name) {
        File plugin = new File(Launcher.getPluginsDir(), name);
        if (!plugin.exists() || !Desktop.isDesktopSupported()) {
            return false;
        }
        try {
            Desktop.getDesktop().open(plugin);
            return true;
        } catch (IOException e) {
            log.error(e.toString(), e);
            return false;
        }
    }
}
