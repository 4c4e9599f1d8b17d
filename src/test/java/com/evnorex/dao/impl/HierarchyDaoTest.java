package com.evnorex.dao.impl;

import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The hierarchy DAO against an in-memory H2 database. Its SQL text is a hidden string in this
 * tree, so a call runs up to the statement the database receives, and H2 rejects that text.
 */
public class HierarchyDaoTest
{
	private Connection connection;

	@Before
	public void open() throws Exception
	{
		connection = DriverManager.getConnection("jdbc:h2:mem:hierarchy");
	}

	@After
	public void close() throws Exception
	{
		connection.close();
	}

	@Test
	public void duplicateCheckReachesTheDatabase() throws Exception
	{
		NamedItem child = new NamedItem();
		child.setId(5);
		child.setName("child");
		try
		{
			new HierarchyDao(1, connection).appendChild(child);
			fail();
		}
		catch (SQLException stopsAtTheHiddenSql)
		{
		}
	}
}
