// Stand-in for the commercial HTML editor component's PluginLoader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.plugins;

public class PluginLoader {
    public void loadPluginByName(String a0) {
    }
}
