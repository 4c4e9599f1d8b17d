/*
 * Wraps one JDBC connection as a ConnectionSource: getResource hands back the same wrapped
 * connection on each call, and releaseResource closes whatever connection it is given.
 */
package com.evnorex.data.store;

import java.sql.Connection;
import java.sql.SQLException;

public final class ConnectionHandle
        implements ConnectionSource
{
    private Connection connection;

    public ConnectionHandle(Connection conn)
    {
        this.connection = conn;
    }

    @Override
    public void releaseResource(Object resource)
    {
        // Objects that are not connections are ignored, and close failures are printed rather than
        // thrown.
        if ((resource instanceof Connection)) {
            try {
                Connection conn = (Connection)resource;
                conn.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public Object getResource() {
        return this.connection;
    }
}
