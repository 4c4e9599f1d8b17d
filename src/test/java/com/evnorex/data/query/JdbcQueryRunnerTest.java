package com.evnorex.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.Schema;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;

/**
 * The query runner loads the records a filter selects through the loader's relation query
 * (AbstractSqlLoader.queryWithFilter, the call applyRelation makes), on an in-memory H2 database.
 */
public class JdbcQueryRunnerTest
{
	private Connection connection;

	@Before
	public void open() throws Exception
	{
		connection = DriverManager.getConnection("jdbc:h2:mem:query");
		Statement stmt = connection.createStatement();
		stmt.execute("CREATE TABLE person (name VARCHAR(20), city VARCHAR(20))");
		stmt.execute("INSERT INTO person VALUES ('Ada', 'Oslo'), ('Bob', 'Rome')");
		stmt.close();
	}

	@After
	public void close() throws Exception
	{
		connection.close();
	}

	@Test
	public void loadsTheRecordTheFilterSelects() throws Exception
	{
		RelationDescriptor columns = new RelationDescriptor("person");
		columns.addColumn(new Identifier("name", 12, null));
		columns.addColumn(new Identifier("city", 12, null));
		Constraint person = new Constraint("person");
		person.addDescriptor(columns);
		Schema schema = new Schema();
		schema.addRelation(person);
		JdbcQueryRunner runner = new JdbcQueryRunner(new StringValue("db"), schema, new ConnectionSource()
		{
			public Object getResource()
			{
				return connection;
			}

			public void releaseResource(Object obj)
			{
			}
		});

		CompositeValue from = new CompositeValue();
		from.put("table", new StringValue("person"));
		ConnectionTable found = new ConnectionTable();
		runner.queryWithFilter("SELECT name, city FROM person WHERE city = 'Rome'", (byte) 2, person, from, found, null);

		// the record's columns are read into the group of the table's descriptor
		Enumeration items = found.nodesOf(2);
		Attributes2 record = ((Item) items.nextElement()).get("person");
		assertEquals("Bob", record.find("name").getValue());
		assertEquals("Rome", record.find("city").getValue());
		assertFalse(items.hasMoreElements());

		// a relation query (flavor 2) also links the source record to the loaded one
		Iterator links = found.connectionIterator(2);
		assertSame(from, ((Connection2) links.next()).getFromId());

		// the record itself (flavor 0, as DefaultSession.collectRows asks last) comes without a link
		ConnectionTable self = new ConnectionTable();
		runner.queryWithFilter("SELECT name, city FROM person WHERE city = 'Oslo'", (byte) 0, person, from, self, null);
		assertTrue(self.nodesOf(0).hasMoreElements());
		assertFalse(self.connectionIterator(0).hasNext());
	}

	@Test
	public void aQueryThatFailsHandsItsConnectionBack() throws Exception
	{
		final int[] released = { 0 };
		JdbcQueryRunner runner = new JdbcQueryRunner(new StringValue("db"), new Schema(), new ConnectionSource()
		{
			public Object getResource()
			{
				return connection;
			}

			public void releaseResource(Object obj)
			{
				released[0]++;
			}
		});
		try
		{
			runner.queryWithFilter("SELECT name FROM nobody", (byte) 2, new Constraint("nobody"), new CompositeValue(), null, null);
			fail();
		}
		catch (SQLException missingTable)
		{
		}
		assertEquals(1, released[0]);
	}
}
