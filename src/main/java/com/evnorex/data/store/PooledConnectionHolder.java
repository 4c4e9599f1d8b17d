package com.evnorex.data.store;

import com.evnorex.cache.monitor.ConnectionPool;
import unnamed.XorStringDecoder;

import java.sql.Connection;

public final class PooledConnectionHolder implements ConnectionSource
{
    private ConnectionPool pool = null;

    static private org.apache.log4j.t log = org.apache.log4j.t.F(PooledConnectionHolder.class);
    public PooledConnectionHolder(ConnectionPool in_pool)
    {
        pool = in_pool;
    }

    /**
    Return the next connection to be used in the
    query from the pool
     */
    @Override
    public Object getResource()
    {
        if (pool != null)
        {
            return pool.getConnection();
        }
        else
        {
            return null;
        }
    }

    /**
    This function restores a connection to the connection pool
    for later reuse.
     */
    @Override
    public void releaseResource(Object resource)
    {
        if (resource instanceof Connection)
        {
            Connection temp = (Connection) resource;
            if (pool != null)
            {
                try
                {
                    pool.releaseConnection(temp);
                }
                catch (Exception E)
                {
                    log.m((Object)XorStringDecoder.decode(""));
                    E.printStackTrace();
                }
            }
        }
    }
}
