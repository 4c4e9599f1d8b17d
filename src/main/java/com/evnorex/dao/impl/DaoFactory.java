package com.evnorex.dao.impl;

import com.evnorex.data.store.ConnectionSource;

import java.sql.Connection;

import static unnamed.XorStringDecoder.decode;

public final class DaoFactory 
{
    public static DbStatement create(Object source) throws Exception
    {
        return create(source, true);
    }
    
    public static DbStatement create(Object source, boolean autoClose) 
            throws Exception
    {
        if (source instanceof ConnectionSource)
            return new ManagedStatement((ConnectionSource)source, autoClose);
        else if (source instanceof Connection)
            return new ConnectionStatement((Connection)source, autoClose);
        else
            throw new Exception(
                decode("")+source+
                decode(""));
    }
}
