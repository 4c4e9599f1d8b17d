/*
 * Runs SQL through one Statement at a time on a connection the caller owns and keeps open. Each
 * query, queryUpdatable or update call closes the previous Statement, and with it that Statement's
 * ResultSet, before it creates a new one. The inherited close only closes that Statement and
 * restores the saved auto-commit mode.
 */
package com.evnorex.dao.impl;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * An implementation of the DbStatement abstract DAO wrapper class, working
 * on an open SQL Connection supplied by the caller.
 */

public final class ConnectionStatement extends DbStatement
{
	public ConnectionStatement(Connection open) throws Exception
	{
		// Defaults to auto-commit on, so each update commits at once.
		this(open, true);
	}

	public ConnectionStatement(Connection open, boolean isAutoCommit) throws Exception
	{
		super(open, isAutoCommit);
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
}
