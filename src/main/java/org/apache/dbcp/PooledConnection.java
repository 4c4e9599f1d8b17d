package org.apache.dbcp;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.DelegatingConnection;

/** A connection lent by a PoolingDataSource; closing it hands it back to the pool. */
public class PooledConnection extends DelegatingConnection<Connection>
{
	private final PoolingDataSource pool;
	private boolean active;

	public PooledConnection(PoolingDataSource pool, Connection connection, boolean readOnly, boolean autoCommit)
		throws SQLException
	{
		super(connection);
		this.pool = pool;
		connection.setReadOnly(readOnly);
		connection.setAutoCommit(autoCommit);
	}

	public Connection getConnection()
	{
		return getDelegate();
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	@Override
	public void close()
	{
		pool.releaseConnection(this);
	}
}
