package com.evnorex.dao.impl;

import com.evnorex.data.store.ConnectionSource;
import java.sql.Connection;
import java.sql.ResultSet;
import unnamed.XorStringDecoder;

/**
 * DbStatement implementation utilizing a provided connection source; every
 * statement is run through Statement.execute. queryUpdatable runs an update,
 * requires a positive update count and returns the next result set, or null
 * if there is none.
 */

public final class ExecutingStatement extends DbStatement
{
	public ExecutingStatement(ConnectionSource managedSource, boolean isAutoCommit) throws Exception
	{
		super((Connection) managedSource.getResource(), isAutoCommit);
		source = managedSource;
	}

	@Override
	public ResultSet query( String queryStr ) throws Exception
	{
		execute( queryStr );
		return statement.getResultSet();
	}

	@Override
	public ResultSet queryUpdatable( String queryStr ) throws Exception
	{
		return updatedValues( queryStr );
	}

	@Override
	public int update( String updateStr ) throws Exception
	{
		return runUpdate( updateStr );
	}

	@Override
	public void close() throws Exception
	{
		super.close();
		source.releaseResource(connection);
	}

	private int runUpdate( String updateStr ) throws Exception
	{
		execute( updateStr );
		return statement.getUpdateCount();
	}

	private void execute( String sqlQuery ) throws Exception
	{
		if ( statement != null )
		{
			statement.close();
		}
		statement = connection.createStatement();
		statement.execute( sqlQuery );
	}

	private ResultSet updatedValues( String updateStr ) throws Exception
	{
		ResultSet updatedValues = null;
		checkPositive(runUpdate( updateStr ), XorStringDecoder.decode(""));
		if (statement.getMoreResults())
		{
			updatedValues = statement.getResultSet();
		}
		return updatedValues;
	}

	private ConnectionSource source;
}
