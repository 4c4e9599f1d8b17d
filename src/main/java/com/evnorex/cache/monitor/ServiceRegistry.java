/*
 * Catalog backed by a Hashtable. register stores a PoolDescriptor under its prefix and getEntry
 * looks entries up by that key, while findEntry scans the stored values for one whose root
 * matches.
 */
package com.evnorex.cache.monitor;

import java.util.Enumeration;
import java.util.Hashtable;

import com.evnorex.cache2.Catalog;
import com.evnorex.cache2.PageEnvironment;

public final class ServiceRegistry implements Catalog{
    private Hashtable entries;
    @Override
    public int size()
    {
        return entries.size();
    }
    @Override
    public PageEnvironment getEntry(String name)
    {
        return (PageEnvironment)entries.get(name);
    }
    @Override
    public Enumeration keys()
    {
        return entries.keys();
    }
    @Override
    public Enumeration values()
    {
        return entries.elements();
    }
    public void register(PoolDescriptor entry)
    {
        // A second descriptor with the same prefix replaces the first; a null prefix makes
        // Hashtable throw NullPointerException.
        entries.put(entry.getPrefix(),entry);
    }
    @Override
    public PageEnvironment findEntry(String poolPrefix)
    {
        // Linear scan in the Hashtable's enumeration order, so when several roots match, which one
        // is returned is not fixed; null when none matches, and an entry with a null root throws
        // NullPointerException.
        Enumeration e = entries.elements();
        for(;e.hasMoreElements();)
        {
            PageEnvironment entry = (PageEnvironment)e.nextElement();
            String root = entry.getRoot();
            if(root.equals(poolPrefix))
                return entry;
        }

        return null;
    }
    public ServiceRegistry()
    {
        entries = new Hashtable();
    }
}
