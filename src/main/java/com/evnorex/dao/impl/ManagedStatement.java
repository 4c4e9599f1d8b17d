/*
 * Runs SQL on a connection borrowed from a ConnectionSource, keeping only one Statement open at a
 * time. The constructor takes the connection and sets its auto-commit mode. Call close so the
 * connection is handed back to the source.
 */
package com.evnorex.dao.impl;

import com.evnorex.data.store.ConnectionSource;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * DbStatement implementation utilizing a connection loaned by a 'ConnectionSource'
 * reusable connection manager; the connection is handed back on close.
 */
public final class ManagedStatement extends DbStatement
{
	public ManagedStatement(ConnectionSource managedSource) throws Exception
	{
		this( managedSource, true );
	}

	public ManagedStatement(ConnectionSource managedSource, boolean isAutoCommit) throws Exception
	{
		super((Connection) managedSource.getResource(), isAutoCommit);
		source = managedSource;
	}

	@Override
	public ResultSet query( String queryStr ) throws Exception
	{
		if ( statement != null )
		{
			statement.close();
		}
		statement = connection.createStatement();
		return statement.executeQuery( queryStr );
	}

	@Override
	public ResultSet queryUpdatable( String queryStr ) throws Exception
	{
		ResultSet valueSet;
		if ( statement != null )
		{
			statement.close();
		}
		statement = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		valueSet = statement.executeQuery( queryStr );
		// Positions the cursor on the insert row, so the caller can set column values and then
		// call insertRow.
		valueSet.moveToInsertRow();
		return valueSet;
	}

	@Override
	public int update( String updateStr ) throws Exception
	{
		if ( statement != null )
		{
			statement.close();
		}
		statement = connection.createStatement();
		return statement.executeUpdate( updateStr );
	}

	@Override
	public void close() throws Exception
	{
		// Closes the statement and restores the saved auto-commit mode before release, so the
		// connection goes back to the source in the mode it was lent in.
		super.close();
		source.releaseResource(connection);
	}

	private ConnectionSource source;
}
