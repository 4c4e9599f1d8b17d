package com.evnorex.common.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class StatementCacheTest {

	@Test
	public void preparedStatementRunsWithItsValueAndIsClosedOnRelease() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:part8statements");
		try {
			connection.createStatement().execute("CREATE TABLE ITEMS (ID INT PRIMARY KEY, NAME VARCHAR(20))");
			connection.createStatement().execute("INSERT INTO ITEMS VALUES (1, 'one'), (2, 'two')");
			StatementCache cache = new StatementCache(connection);

			CachedStatement statement = cache.getStatement("SELECT NAME FROM ITEMS WHERE ID = ?", false);
			PreparedStatement prepared = statement.acquire();
			prepared.setInt(1, 2);
			ResultSet rows = prepared.executeQuery();
			assertTrue(rows.next());
			assertEquals("two", rows.getString(1));
			rows.close();
			assertEquals(1, statement.getUseCount());

			statement.release();
			assertNull(statement.acquire());
		} finally {
			connection.close();
		}
	}
}
