package com.evnorex.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;

/** The serialized-file route store: each change is written to its file, and a new store reads it back. */
public class SessionStoreTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void changesSurviveInTheFile() throws Exception
	{
		String path = new File(folder.getRoot(), "routes.ser").getPath();
		StringValue home = new StringValue("home");
		StringValue work = new StringValue("work");

		SessionStore store = new SessionStore();
		store.deactivate(path);
		store.submitRequest(new Item(home, "Home"), null);
		store.submitRequest(new Item(work, "Work"), null);
		assertTrue(new File(path).length() > 0);
		Connection2 link = store.fetchRecord(home, work, (byte) 1, null);
		assertEquals(work, link.getToId());

		SessionStore reopened = new SessionStore();
		reopened.deactivate(path);
		reopened.loadDocument("x", null);
		ConnectionTable rows = reopened.collectRows(home, 1, true, false, false, null);
		assertEquals("Home", rows.findNode(home, 0).getName());
		Enumeration children = rows.nodesOf(1);
		assertEquals("Work", ((Item) children.nextElement()).getName());
		assertFalse(children.hasMoreElements());
		Iterator links = rows.connectionIterator(1);
		assertEquals(work, ((Connection2) links.next()).getToId());

		// removing the link is saved as well
		reopened.linkEntries(home, work, null);
		SessionStore third = new SessionStore();
		third.deactivate(path);
		third.loadDocument("x", null);
		assertFalse(third.collectRows(home, 1, true, false, false, null).connectionIterator(1).hasNext());
		assertNotNull(third.collectRows(work, 0, false, false, false, null).findNode(work, 0));
	}
}
