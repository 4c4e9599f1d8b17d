/*
 * Stores gateways by the string form of their session, and finds one either from a composite
 * value, through one of its parts, or from any value whose string form matches.
 */
package com.evnorex.server.remote.request.session;

import com.evnorex.applet.request.Gateway;
import com.evnorex.id.CompositeValue;

import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class HandlerRegistry
{
    // gateways, keyed by the string form of their key.
    private Hashtable handlers;

    public HandlerRegistry()
    {
        handlers = new Hashtable();
    }

    public void register(Gateway handler)
    {
        // Registering a second gateway whose session has the same string form replaces the first.
        this.handlers.put(handler.getSession().toString(), handler);
    }

    public Gateway resolveHandler(com.evnorex.id.Value value) throws Exception
    {
        CompositeValue composite = null;

        if (value instanceof CompositeValue)
        {
            composite = (CompositeValue) value;
        }
        else
        {
            // A null value or any non-composite value fails the instanceof test and throws
            // ClassCastException.
            throw new ClassCastException(XorStringDecoder.decode("") + value + XorStringDecoder.decode(""));
        }

        com.evnorex.id.Value ref = composite.get(XorStringDecoder.decode(""));
        return lookupHandler(ref);
    }

    public Gateway lookupHandler(com.evnorex.id.Value client)
    {
        // Returns null when no gateway is registered under that string.
        return (Gateway) handlers.get(client.toString());
    }
}
