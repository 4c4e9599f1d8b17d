package com.evnorex.personal.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;

public class ModelFacadeTest {

	@Test
	public void aThoughtMadeByNameIsFoundAgainByThatName() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:facade");
		try {
			connection.createStatement().execute(TextFormat.createTablesSql());
			File folder = new File(System.getProperty("java.io.tmpdir"), "facade-test");
			IndexManager brain = new IndexManager(folder, "test", "b1", 1, 1, false, null, connection,
					new StatementCache(connection), null);
			ModelFacade facade = new ModelFacade(brain);

			Value alpha = facade.createId("Alpha", false);
			assertEquals(alpha, facade.createId("Alpha", false));
			assertTrue(!alpha.equals(facade.createId("Beta", false)));
			assertEquals(1, facade.findByTitle("Alpha").size());
			assertEquals(1, facade.countOfName("Beta"));
		} finally {
			connection.close();
		}
	}
}
