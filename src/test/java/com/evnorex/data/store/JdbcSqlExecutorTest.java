package com.evnorex.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.remote.DefaultSession;

/**
 * Records written through the server connection's session (DefaultSession, as SessionConnection
 * delegates to it) into a JdbcSqlExecutor store on an in-memory H2 database.
 */
public class JdbcSqlExecutorTest
{
	private Connection connection;
	private DefaultSession session;
	private int released;
	private final StringValue root = new StringValue("db");

	@Before
	public void open() throws Exception
	{
		connection = DriverManager.getConnection("jdbc:h2:mem:records");
		Statement stmt = connection.createStatement();
		stmt.execute("CREATE TABLE item (id VARCHAR(10))");
		stmt.execute("CREATE TABLE link (kind INT, src VARCHAR(10), dst VARCHAR(10))");
		stmt.execute("INSERT INTO item VALUES ('1'), ('2')");
		stmt.execute("INSERT INTO link VALUES (1, '2', '1')");
		stmt.close();

		Schema schema = new Schema();
		schema.addRelation(new PoolNode("item", new Identifier("id", 0, null)));
		schema.addRelation(new RelationNode("link", new Identifier("src", 0, null),
			new Identifier("kind", 0, null), new Identifier("src", 0, null), new Identifier("dst", 0, null)));
		session = new DefaultSession(schema);
		session.setStorage(new JdbcSqlExecutor(root, schema, new ConnectionSource()
		{
			public Object getResource()
			{
				return connection;
			}

			public void releaseResource(Object obj)
			{
				released++;
			}
		}));
	}

	@After
	public void close() throws Exception
	{
		connection.close();
	}

	/** A record is put together as (root, table name, key values). */
	private CompositeValue record(String id)
	{
		CompositeValue keys = new CompositeValue();
		keys.put("id", new StringValue(id));
		CompositeValue record = new CompositeValue();
		record.put("root", root);
		record.put("table", new StringValue("item"));
		record.put("keys", keys);
		return record;
	}

	private String rows(String sql) throws Exception
	{
		StringBuilder text = new StringBuilder();
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		while (rs.next())
		{
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
			{
				text.append(i > 1 ? "," : text.length() > 0 ? ";" : "").append(rs.getString(i));
			}
		}
		stmt.close();
		return text.toString();
	}

	@Test
	public void anUnlinkWhoseStatementsFailIsReportedAndItsConnectionsHandedBack() throws Exception
	{
		Statement stmt = connection.createStatement();
		stmt.execute("DROP TABLE link");
		stmt.close();
		try
		{
			session.linkEntries(record("1"), record("2"));
			fail();
		}
		catch (Exception missingTable)
		{
		}
		// both directions were tried, each on a connection handed back
		assertEquals(2, released);
	}

	@Test
	public void linksAndDeletesRecordsThroughTheSession() throws Exception
	{
		// linking 1 to 2 drops the links between them both ways, then inserts the flavoured link
		Connection2 link = session.fetchRecord(record("1"), record("2"), (byte) 2);
		assertEquals(record("2"), link.getToId());
		assertEquals("2,1,2", rows("SELECT kind, src, dst FROM link"));

		// a connection the client sends is saved as a link row of its own type
		session.applyChange(new Connection2(record("2"), record("1"), (byte) 3));
		assertEquals("2,1,2;3,2,1", rows("SELECT kind, src, dst FROM link ORDER BY kind"));

		// linkEntries removes the rows both ways
		session.linkEntries(record("1"), record("2"));
		assertEquals("", rows("SELECT kind FROM link"));

		// a link moved to another record (the board's relink, 179) leaves its old end
		session.fetchRecord(record("1"), record("2"), (byte) 2);
		session.fetchRecordBetween(record("1"), record("2"), record("3"), (byte) 2);
		assertEquals("2,1,3", rows("SELECT kind, src, dst FROM link"));

		// deleteEntry removes the record's own row, found by its keys
		session.deleteEntry(record("1"));
		assertEquals("2", rows("SELECT id FROM item"));

		// a busy session refuses to change the store
		session.setBusy(true);
		try
		{
			session.deleteEntry(record("2"));
			fail();
		}
		catch (RemoteException2 busy)
		{
			assertEquals(7, busy.getCode());
		}
		assertEquals("2", rows("SELECT id FROM item"));
	}
}
