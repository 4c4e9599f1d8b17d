// Stand-in for the JNI wrapper library's com.jniwrapper.win32.registry.RegistryKey: a Windows registry key. This host has no registry: the roots hold no keys and no values, and writing is refused.
package com.jniwrapper.win32.registry;

import java.util.Collections;
import java.util.List;

public class RegistryKey {

    public static final RegistryKey CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
    public static final RegistryKey CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER");
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");

    private final String name;

    private RegistryKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean exists(String subKey) {
        return false;
    }

    public RegistryKey openSubKey(String subKey) {
        throw new IllegalStateException("registry key " + name + "\\" + subKey + " does not exist on this host");
    }

    public RegistryKey openSubKey(String subKey, boolean writable) {
        return openSubKey(subKey);
    }

    public RegistryKey createSubKey(String subKey) {
        throw new UnsupportedOperationException("this host has no Windows registry");
    }

    public List getSubkeys() {
        return Collections.EMPTY_LIST;
    }

    public RegistryKeyValues values() {
        return new RegistryKeyValues(this);
    }

    public void close() {
    }
}
