package com.evnorex.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.ItemAttributes;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;

import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;

public class Document2Test {

	@Test
	public void showValueLoadsTheItemAndItsLinksFromTheSession() throws Exception {
		final Value root = new StringValue("root"), kid = new StringValue("kid"), jump = new StringValue("jump");
		final ConnectionTable rows = new ConnectionTable();
		rows.addNode(new Item(root, "Root"), 0);
		rows.addNode(new Item(kid, "Kid"), 1);
		rows.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD), 1);
		// BrainNode.collectRows puts the jumps at level 3
		rows.addNode(new Item(jump, "Jump"), 3);
		rows.addConnection(new Connection2(root, jump, Connection2.TYPE_BOTH), 3);
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> method.getName().equals("collectRows") ? rows : null);

		Document2 doc = new Document2(session);
		final Vector<Message> heard = new Vector<Message>();
		doc.addHandler(new PacketHandler() {
			public void deliver(Message m) { heard.add(m); }
			public void onAttached(PacketHandler t) {}
		});
		doc.showValue(root);

		assertEquals(root, doc.getActiveId());
		assertEquals("Kid", doc.getItem(kid).getName());
		assertTrue(doc.getItem(root).getChildren().contains(kid));
		assertEquals(root, doc.getItem(kid).getParents().get(0));
		assertEquals(Connection2.LEVEL_THREE, doc.getItem(root).linkTypeTo(jump));
		assertEquals(104, heard.get(0).getType());
		assertEquals(root, heard.get(0).getItem().getValue());
	}

	@Test
	public void theStartTargetPostedAtOpenPutsTheStartThoughtIntoAnEmptyDocument() throws Exception {
		// a new brain (no visits): MainWindow's open step empties the document and posts null; its import reads the root
		final Value home = new StringValue("home");
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> {
					ThoughtRecord r = new ThoughtRecord();
					r.from = args[0] == null ? home : null;
					return r;
				});
		Document2 doc = new Document2(session);
		doc.post((String) null);
		assertEquals(home, doc.getRootItem().getValue());
	}

	@Test
	public void anAppliedChangeIsNotHandedBackToTheHandlers() {
		// the input controller is a handler of its document and routes the change itself
		Document2 doc = new Document2();
		final Vector<Message> heard = new Vector<Message>();
		doc.addHandler(new PacketHandler() {
			public void deliver(Message m) { heard.add(m); }
			public void onAttached(PacketHandler t) {}
		});
		assertTrue(doc.applyMessage(new Message(this)));
		assertTrue(heard.isEmpty());
		// a read-only session refuses the board's edits (InputController sends on only what is applied)
		Session readOnly = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> method.getName().equals("isReadOnly"));
		assertFalse(new Document2(readOnly).applyMessage(new Message(this)));
	}

	@Test
	public void aShutDownDocumentStillTellsItsHandlersOfTheClose() {
		// BrainFileSession.close: shutdown, then 120 to the handlers (the autosave SyncWorker stops), then disconnect
		Document2 doc = new Document2();
		final Vector<Message> heard = new Vector<Message>();
		doc.addHandler(new PacketHandler() {
			public void deliver(Message m) { heard.add(m); }
			public void onAttached(PacketHandler t) {}
		});
		doc.shutdown();
		Message close = new Message(this);
		close.setCode((short) 120);
		doc.fireEvent(close);
		assertEquals(1, heard.size());
	}

	@Test
	public void linksGiveRelationsSiblingsAndCanBeRemoved() {
		Value p = new StringValue("p"), a = new StringValue("a"), b = new StringValue("b"), j = new StringValue("j");
		Document2 doc = new Document2();
		for (Value v : new Value[] { p, a, b, j })
			doc.putItem(new Item(v, v.toString()));
		doc.addConnection(new Connection2(p, a, Connection2.TYPE_FORWARD));
		doc.addConnection(new Connection2(p, b, Connection2.TYPE_FORWARD));
		doc.addConnection(new Connection2(a, j, Connection2.TYPE_BOTH));

		Item itemA = doc.getItem(a);
		assertEquals(Connection2.LEVEL_TWO, itemA.linkTypeTo(p));
		assertEquals(Connection2.LEVEL_THREE, itemA.linkTypeTo(j));
		assertEquals(0, itemA.linkTypeTo(b));
		assertEquals(1, itemA.getSiblings().size());
		assertEquals(b, itemA.getSiblings().get(0));
		// MapView hands the items of its parent nodes: the siblings are their other children
		assertEquals(b, itemA.getSiblings(new Vector<Item>(java.util.Arrays.asList(doc.getItem(p)))).get(0));

		assertTrue(doc.removeEdge(b, p));
		assertTrue(itemA.getSiblings().isEmpty());
		// the link is gone, not only unindexed: linking the two again is not taken for a copy
		assertNull(doc.findEdge(p, b));

		// a link read again the other way round replaces the old one; a link to an item not in the document is left out
		doc.addConnection(new Connection2(a, p, Connection2.TYPE_FORWARD));
		assertEquals(Connection2.LEVEL_TWO, doc.getItem(p).linkTypeTo(a));
		Value gone = new StringValue("gone");
		doc.addConnection(new Connection2(a, gone, Connection2.TYPE_FORWARD));
		assertNull(doc.findEdge(a, gone));
		doc.addConnection(new Connection2(gone, a, Connection2.TYPE_FORWARD));
		assertNull("a link from an item not in the document is left out too", doc.findEdge(a, gone));
	}

	@Test
	public void theFindBoxMatchesNamesExactlyOrByPattern() {
		Document2 doc = new Document2();
		doc.putItem(new Item(new StringValue("1"), "Garden plan"));
		doc.putItem(new Item(new StringValue("2"), "garden"));
		doc.putItem(new Item(new StringValue("3"), "Gardens"));

		assertEquals(1, doc.findByName(null, "GARDEN").size());
		assertEquals(3, doc.findByPattern(null, "garden*").size());
		assertEquals("Gardens", doc.findByPattern(null, "gard?ns").get(0).getName());
		assertTrue(doc.findByPattern(null, "plan").isEmpty());
	}

	@Test
	public void valuesSortByTheSortAttributeThenByName() {
		// the board sorts ids through ItemAttributes.compareKeys, which parses Item.getSortKey ("" = none)
		Value a = new StringValue("a"), b = new StringValue("b");
		Document2 doc = new Document2();
		doc.putItem(new Item(a, "Apple"));
		doc.putItem(new Item(b, "banana"));
		ItemAttributes order = new ItemAttributes();
		order.setModel(doc);
		order.setSorting(true);
		try {
			assertEquals(1, order.compareKeys(b, a));
			for (Value v : new Value[] { a, b }) {
				Group g = new Group();
				g.put("n", new TaggedValue(0, "2"));
				doc.getItem(v).put(unnamed.XorStringDecoder.decode(""), g);
			}
			assertEquals(1, order.compareKeys(b, a));
		} finally {
			order.setSorting(false);
		}
	}
}
