package com.evnorex.net.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.interaction.ResizeToolTest;
import com.evnorex.remote.Session;

import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;

/** The applet's dispatcher turns a board command into a session call and hands the change on. */
public class CommandDispatcherTest {

	@Test
	public void aConnectCommandAddsTheLinkTheSessionMadeAndReportsIt() {
		final Value a = new StringValue("a"), b = new StringValue("b");
		final Connection2 link = new Connection2(a, b, Connection2.TYPE_FORWARD);
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> method.getName().startsWith("fetchRecord") && a.equals(args[0]) && b.equals(args[1]) ? link : null);
		Document2 doc = new Document2(session);
		doc.putItem(new Item(a, "A"));
		doc.putItem(new Item(b, "B"));

		CommandDispatcher dispatcher = new CommandDispatcher(doc);
		Vector<Message> sent = listen(dispatcher);
		sendLink(dispatcher, (short) 157, doc.getItem(a), doc.getItem(b));

		assertTrue(doc.getItem(a).getChildren().contains(b));
		assertEquals(1, sent.size());
		assertEquals(109, sent.get(0).getType());

		// a relink (179) takes the old link out and puts back the one the session made
		sendLink(dispatcher, (short) 179, doc.getItem(a), doc.getItem(b));
		assertTrue(doc.getItem(a).getChildren().contains(b));
		assertEquals(124, sent.get(1).getType());
	}

	@Test
	public void aFailedConnectIsReportedAsTheErrorPopupMessengerShows() {
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> { throw new IllegalStateException("down"); });
		CommandDispatcher dispatcher = new CommandDispatcher(new Document2(session));
		Vector<Message> sent = listen(dispatcher);
		sendLink(dispatcher, (short) 157, new Item(new StringValue("a"), "A"), new Item(new StringValue("b"), "B"));

		// PopupMessenger 115: subtype 17 = handleError(getData(), getText())
		assertEquals(115, sent.get(0).getType());
		assertEquals(17, sent.get(0).getSubType());
		assertTrue(sent.get(0).getData() instanceof RemoteException2);
		assertEquals("", sent.get(0).getText());
	}

	@Test
	public void aSyncCommandUnlinksTheItemThroughTheSessionAndMakesItActive() {
		final Value p = new StringValue("p"), x = new StringValue("x");
		final Vector<String> calls = new Vector<String>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("collectRows"))
						calls.add(method.getName() + java.util.Arrays.asList(args));
					return null;
				});
		Document2 doc = new Document2(session);
		doc.putItem(new Item(p, "P"));
		doc.putItem(new Item(x, "X"));
		doc.addConnection(new Connection2(p, x, Connection2.TYPE_FORWARD));
		doc.setActiveUid(p);
		Vector<Message> heard = new Vector<Message>();
		doc.addHandler(ResizeToolTest.recorder(heard));

		// the applet hands the dispatcher's sync commands to a SyncHandler over the same document
		CommandDispatcher dispatcher = new CommandDispatcher(doc);
		dispatcher.setListener(new SyncHandler(doc));
		Message command = new Message(this);
		command.setType((short) 155);
		command.setItem(doc.getItem(x));
		dispatcher.deliver(command);

		assertEquals("[linkEntries[x, p], saveEntry[x]]", calls.toString());
		assertTrue(doc.getItem(x).getParents().isEmpty());
		assertEquals(x, doc.getActiveId());
		// the board redraws the item and the history drops it on this 108 (BoardController, HistoryNavigator)
		assertEquals(108, heard.lastElement().getType());
		assertEquals(x, heard.lastElement().getItem().getValue());
	}

	@Test
	public void anUnlinkCommandRemovesTheLinkThroughTheSessionAndReportsIt() {
		final Value a = new StringValue("a"), b = new StringValue("b");
		final Vector<String> calls = new Vector<String>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> calls.add(method.getName() + java.util.Arrays.asList(args)) ? null : null);
		Document2 doc = new Document2(session);
		doc.putItem(new Item(a, "A"));
		doc.putItem(new Item(b, "B"));
		doc.addConnection(new Connection2(a, b, Connection2.TYPE_FORWARD));
		CommandDispatcher dispatcher = new CommandDispatcher(doc);
		Vector<Message> sent = listen(dispatcher);
		sendLink(dispatcher, (short) 158, doc.getItem(a), doc.getItem(b));

		assertEquals("[linkEntries[a, b]]", calls.toString());
		assertTrue(doc.getItem(a).getChildren().isEmpty());
		assertEquals(110, sent.get(0).getType());
	}

	@Test
	public void aSyncWhoseUnlinkFailsIsReportedAsTheErrorPopupMessengerShows() {
		final Value p = new StringValue("p"), x = new StringValue("x");
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> {
					if (method.getName().equals("linkEntries"))
						throw new IllegalStateException("down");
					return null;
				});
		Document2 doc = new Document2(session);
		doc.putItem(new Item(p, "P"));
		doc.putItem(new Item(x, "X"));
		doc.addConnection(new Connection2(p, x, Connection2.TYPE_FORWARD));
		doc.setActiveUid(p);
		final Vector<Message> fired = new Vector<Message>();
		doc.addHandler(ResizeToolTest.recorder(fired));

		new SyncHandler(doc).onSync(doc.getItem(x), false);

		assertEquals(115, fired.get(0).getType());
		assertEquals(17, fired.get(0).getSubType());
		assertTrue(fired.get(0).getData() instanceof RemoteException2);
		// the item still becomes the active one
		assertEquals(x, doc.getActiveId());
	}

	@Test
	public void aNewPageCommandCreatesThePageWithTheTypedTextAndTheChosenLinkType() {
		final Vector<Object> merged = new Vector<Object>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> {
					if (method.getName().equals("fetchRecord"))
						return new Connection2((Value) args[0], (Value) args[1], Connection2.TYPE_FORWARD);
					if (!method.getName().equals("mergeRecords"))
						return null;
					((Item) args[1]).setId(new StringValue("n"));
					merged.add(((Item) args[1]).getName());
					merged.add(args[2]);
					return args[1];
				});
		Document2 doc = new Document2(session);
		CommandDispatcher dispatcher = new CommandDispatcher(doc);
		Vector<Message> sent = listen(dispatcher);
		// as InputPopup sends it: the parent, the typed text and the mode the 255/156 request carried
		Message command = new Message(this);
		command.setSourceItem(new Item(new StringValue("p"), "P"));
		command.setText("New page");
		command.setMode(2);
		command.setType((short) 156);
		doc.putItem(command.getSourceItem());
		dispatcher.deliver(command);

		assertEquals("[New page, 2]", merged.toString());
		assertEquals("the page is made under the parent", command.getSourceItem(), sent.get(0).getSourceItem());
		assertTrue("the new page is linked under its parent", doc.getItem(new StringValue("p")).getChildren().contains(new StringValue("n")));
	}

	@Test
	public void aNewPageFromTheDialogIsMadeAChildOfTheActiveItem() {
		final Vector<Object> merged = new Vector<Object>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> method.getName().equals("mergeRecords") && merged.add(args[2]) ? args[1] : null);
		CommandDispatcher dispatcher = new CommandDispatcher(new Document2(session));
		listen(dispatcher);
		// as NewPageDialog sends it: setKind(1) (int), then the type with setCode
		Message command = new Message(this);
		command.setReference(new Item(new StringValue("p"), "P"));
		command.setText("New page");
		command.setKind(1);
		command.setCode((short) 156);
		dispatcher.deliver(command);

		assertEquals("[1]", merged.toString());
	}

	@Test
	public void aRenameCommandGivesTheItemTheTypedText() {
		final Vector<String> calls = new Vector<String>();
		Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Session.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + " " + ((Item) args[0]).getName());
					return null;
				});
		Document2 doc = new Document2(session);
		Item item = new Item(doc, new StringValue("a"), "Old");
		CommandDispatcher dispatcher = new CommandDispatcher(doc);
		Vector<Message> sent = listen(dispatcher);
		// as InputPopup and ThoughtEditPanel send it: the item and the typed text
		Message command = new Message(this);
		command.setItem(item);
		command.setText("New");
		command.setType((short) 154);
		dispatcher.deliver(command);

		assertEquals("New", item.getName());
		assertEquals("the new name is saved through the session", "[submitRequest New]", calls.toString());
		assertEquals(106, sent.get(0).getType());
	}

	/** Sends the board's link command (157 link, 158 unlink) from one item to another, as the board tools do. */
	private void sendLink(CommandDispatcher dispatcher, short type, Item from, Item to) {
		Message command = new Message(this);
		command.setType(type);
		command.setSourceItem(from);
		command.setTargetItem(to);
		dispatcher.deliver(command);
	}

	/** Attaches a handler that keeps what the dispatcher hands on. */
	private static Vector<Message> listen(CommandDispatcher dispatcher) {
		final Vector<Message> sent = new Vector<Message>();
		dispatcher.onAttached(new PacketHandler() {
			public void deliver(Message m) { sent.add(m); }
			public void onAttached(PacketHandler t) {}
		});
		return sent;
	}
}
