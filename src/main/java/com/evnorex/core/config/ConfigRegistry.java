/*
 * Keeps Settings objects in an ObjectRegistry keyed by the name that put reads from each object's
 * getName at insertion time. Lookups by name go through get and contains. setDefaultName removes
 * the entry under the given name. getNames copies the current keys into a String array. The
 * registry is created in the constructor and never reassigned, so every method can use it without
 * a null check.
 */
package com.evnorex.core.config;

import com.evnorex.cache.ObjectRegistry;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class ConfigRegistry {
    private ObjectRegistry map;

    public final void setDefaultName(String name)
            throws Exception {
        // A null name throws before the registry is touched.
        if (name == null)
            throw new Exception(XorStringDecoder.decode(""));
        // Removes whatever is stored under name; no entry is created or changed here.
        map.remove(name);
    }
    public final String[] getNames() {
        Enumeration keys = map.keys();
        if (keys != null) {
            Vector v = new Vector();
            for (; keys.hasMoreElements(); v.add(keys.nextElement()));
            // An empty registry yields null rather than an empty array, so callers must check for
            // null before iterating.
            if (v.size() > 0) {
                String result[] = new String[v.size()];
                // The cast holds because the registry is private and entries are added only
                // through put, which keys them by the String from getName.
                for (int i = 0; i < v.size(); i++)
                    result[i] = (String) v.get(i);

                return result;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final Settings get(String key) {
        // A null key returns null without consulting the registry.
        if (key != null)
            return (Settings) map.get(key);
        else
            return null;
    }

    public final int size() {
        return map.size();
    }

    public final void put
            (Settings config)
            throws Exception {
        if (config == null)
            throw new Exception(XorStringDecoder.decode(""));
        String key = config.getName();
        // The key comes from the object itself, so a Settings without a name cannot be stored.
        if (key == null)
            throw new Exception(XorStringDecoder.decode(""));
        map.put(key, config);
    }

    public final boolean contains(String key) {
        return map.containsKey(key);
    }

    /**
     * Returns the enumeration of stored values, the Settings objects, not of keys; getNames gives
     * the keys.
     */
    public final Enumeration keys() {
        return map.values();
    }

    public ConfigRegistry() {
        map = new ObjectRegistry();
    }
}
