package com.evnorex.common.format;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class TextFormatTest {

	@Test
	public void everyStatementPreparesOnTheShippedSchema() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:part8schema");
		try {
			// as WorkspaceSession makes a new brain's tables
			assertTrue(CacheState.executeScript(connection, TextFormat.createTablesSql()));
			StatementCache cache = new StatementCache(connection);
			int prepared = 0;
			for (Method method : TextFormat.class.getDeclaredMethods()) {
				if (!Modifier.isPublic(method.getModifiers()) || method.getParameterCount() != 0
						|| method.getReturnType() != String.class) {
					continue;
				}
				String sql = (String) method.invoke(null);
				if (!sql.matches("(SELECT|INSERT|UPDATE|DELETE|CHECKPOINT)\\b[^;]*(;[^;]*)*")) {
					continue;
				}
				for (String statement : sql.split(";")) {
					assertNotNull(method.getName(), cache.getStatement(statement, false).acquire());
				}
				prepared++;
			}
			assertTrue(prepared > 100);
			ResultSet tables = connection.createStatement()
					.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME IN ('THOUGHTS', 'LINKS', 'ATTACHMENTS')");
			tables.next();
			assertTrue(tables.getInt(1) == 3);
		} finally {
			connection.close();
		}
	}
}
