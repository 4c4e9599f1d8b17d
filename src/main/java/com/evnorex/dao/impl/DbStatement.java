package com.evnorex.dao.impl;

import com.evnorex.net.errors.ProcessingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Abstract DB Statement wrapper class, providing wrapper 'helper'
 * methods and providing for either an open reusable connection,
 * or for a connection (from a ConnectionSource) for 'one-shot' uses
 * such as SELECT, UPDATE, INSERT or DELETE.
 * The auto-commit mode found on the connection is restored on close.
 */

public abstract class DbStatement
{
	protected Connection connection;
	protected Statement statement;

	public DbStatement(Connection conn, boolean isAutoCommit) throws Exception
	{
		connection = conn;
		savedAutoCommit = connection.getAutoCommit();
		connection.setAutoCommit(isAutoCommit);
	}

	public abstract ResultSet query( String queryStr ) throws Exception;

	public abstract ResultSet queryUpdatable( String queryStr ) throws Exception;

	public abstract int update( String updateStr ) throws Exception;

	public static void checkNotNull(Object toCheck, String message) throws Exception
	{
		if (toCheck == null)
		{
			throw new ProcessingException(message);
		}
	}

	public static void checkPositive(int toCheck, String message) throws ProcessingException
	{
		if (toCheck <= 0)
		{
			throw new ProcessingException(message);
		}
	}

	public void commit() throws Exception
	{
		connection.commit();
	}

	public void rollback() throws Exception
	{
		connection.rollback();
	}

	public void close() throws Exception
	{
		if (connection != null)
		{
			if ( statement != null )
			{
				statement.close();
			}
			connection.setAutoCommit(savedAutoCommit);
		}
	}

	private boolean savedAutoCommit;
}
