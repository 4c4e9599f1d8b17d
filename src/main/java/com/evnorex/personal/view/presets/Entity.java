package com.evnorex.personal.view.presets;

import java.util.Vector;

/**
 * Base of the preset objects: holds a list of key-value properties, one per
 * key. A property added under a key already held replaces the old one.
 */
abstract class Entity
{
    private Vector properties = new Vector();

    public void addProperty( 
        KeyValue property )
    {
        if (property != null)
        {
            // KeyValue equality is by key
            properties.remove( property );
            properties.add( property );
        }
    }

    public KeyValue getProperty( 
        String key )
    {
        for (int i = 0; i < properties.size(); ++i)
        {
            KeyValue kv = (KeyValue)properties.get( i );
            if (kv.getKey().equals( key ))
                return kv;
        }
        return null;
    }

    /**
     * The text of the properties, one per line; empty when there are none.
     */
    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < properties.size(); ++i)
        {
            if (i > 0)
                s.append( '\n' );
            s.append( properties.get( i ) );
        }
        return s.toString();
    }
}
