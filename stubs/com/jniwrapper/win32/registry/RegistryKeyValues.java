// Stand-in for the JNI wrapper library's com.jniwrapper.win32.registry.RegistryKeyValues: the values of a registry key; none on this host.
package com.jniwrapper.win32.registry;

import java.util.Collections;
import java.util.Set;

public class RegistryKeyValues {

    private final RegistryKey key;

    RegistryKeyValues(RegistryKey key) {
        this.key = key;
    }

    public Object get(String name) {
        return null;
    }

    public Object put(String name, Object value) {
        throw new UnsupportedOperationException("cannot write " + key.getName() + "\\" + name + ": this host has no Windows registry");
    }

    public Set keySet() {
        return Collections.EMPTY_SET;
    }
}
