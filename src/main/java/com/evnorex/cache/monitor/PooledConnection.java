/*
 * Record for one pooled connection: the connection itself, whether it is handed out, a last-use
 * time and its position in the pool. The owner sets these public fields directly, and toString
 * joins them with decoded labels.
 */
package com.evnorex.cache.monitor;

import java.sql.Connection;

import unnamed.XorStringDecoder;

final class PooledConnection{
    public long lastUsed;
    public int poolIndex;
    public boolean inUse;
    public Connection connection;
    @Override
    public String toString()
    {
        String s = new StringBuilder(XorStringDecoder.decode("")).append
(connection).append(XorStringDecoder.decode("")).append(inUse).append(XorStringDecoder.decode(""))
        .append(lastUsed).append(XorStringDecoder.decode("")).append(poolIndex).toString
        ();
        return s;
    }
    // usable when the connection is open and not handed out
    public boolean isUsable()
    {
        boolean usable = false;
        try
        {
            // Any exception from isClosed is swallowed, and the connection then counts as not
            // usable.
            if(connection!=null&&!inUse&&!connection.isClosed())
                usable = true;
        }
        catch(Exception e) { }
        return usable;
    }
}
