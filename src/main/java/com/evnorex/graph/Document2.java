package com.evnorex.graph;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.id.Value;
import com.evnorex.personal.export.PermissionChecker;
import com.evnorex.remote.Session;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * The document a board shows: its items by id, the links between them, the active
 * item and the selection. It loads items from its session and tells its handlers of changes.
 */
public class Document2 implements PacketHandler {

	private final Session[] sessions;
	private final Hashtable<Value, Item> items = new Hashtable<Value, Item>();
	private final Vector<Value> order = new Vector<Value>();
	private final ConnectionIndex links = new ConnectionIndex(this);
	private final Vector<PacketHandler> handlers = new Vector<PacketHandler>();
	private Value rootId;
	private Value activeId;
	private Value[] selection = new Value[0];
	private Connection2 selectedLink;
	private boolean loaded;
	private boolean active = true;
	private String name;
	private String location;
	private String sessionKey;
	private PermissionChecker checker;

	public Document2(Session... sessions) {
		this.sessions = sessions;
	}

	public void setChecker(PermissionChecker checker) {
		this.checker = checker;
	}

	public Session getSession() {
		return sessions.length == 0 ? null : sessions[0];
	}

	/* items */

	public void putItem(Item item) {
		if (item == null || item.getId() == null)
			return;
		item.setDocument(this);
		if (items.put(item.getId(), item) == null)
			order.add(item.getId());
		if (rootId == null)
			rootId = item.getId();
	}

	public Item createItem(Value id) {
		Item item = new Item(this, id, null);
		putItem(item);
		return item;
	}

	public Item getItem(Value id) {
		return id == null ? null : items.get(id);
	}

	public boolean containsThought(Value id) {
		return getItem(id) != null;
	}

	public Vector<Value> getItems() {
		return new Vector<Value>(order);
	}

	public int indexOf(Value id) {
		return order.indexOf(id);
	}

	/** Moves the item to the given place in the order; returns its place. */
	public int place(Value id, int index) {
		order.remove(id);
		index = Math.max(0, Math.min(index, order.size()));
		order.add(index, id);
		return index;
	}

	/** Adds an item for each id the document lacks. */
	public void addItems(Value[] ids) {
		for (Value id : ids) {
			if (getItem(id) == null)
				createItem(id);
		}
	}

	/** True when the item may be accepted into this document. */
	public boolean accepts(Item item) {
		return item != null && item.getId() != null;
	}

	/* root, active item and selection */

	public Value getRootId() { return rootId; }
	public Item getRootItem() { return getItem(rootId); }
	public Item getRoot() { return getRootItem(); }
	public Value getId() { return rootId; }
	public Value getValue() { return rootId; }
	public Value getBaseZone() { return activeId; }

	public void setHome(Value id) { rootId = id; }
	public void setActiveUid(Value id) { activeId = id; }

	/** Selects the item and tells the handlers. */
	public void select(Value id) {
		setSelected(id == null ? null : new Value[] { id });
		Message m = new Message(this);
		m.setType((short) 104);
		m.setItem(getItem(id));
		fireEvent(m);
	}

	public Value getActiveId() { return activeId; }
	public Value getCurrentValue() { return activeId; }
	public Value currentTarget() { return activeId; }
	public Value getNodeId() { return activeId; }
	public Item getActiveItem() { return getItem(activeId); }
	public Item getCurrentItem() { return getActiveItem(); }

	/** Makes the item the active one and tells the handlers. */
	public void setActive(Value id) {
		activeId = id;
		Message m = new Message(this);
		m.setType((short) 104);
		m.setItem(getItem(id));
		fireEvent(m);
	}

	public Value getSelection() {
		return selection.length == 0 ? null : selection[0];
	}

	public void setSelected(Value[] ids) {
		selection = ids == null ? new Value[0] : ids.clone();
	}

	public Connection2 getSelectedLink() {
		return selectedLink;
	}

	public void setSelectedLink(Connection2 link) {
		selectedLink = link;
	}

	/** Loads the item and its neighbourhood from the session and makes it the active item. */
	public void showValue(Value id) {
		if (id == null)
			return;
		Session session = getSession();
		if (session != null) {
			try {
				merge(session.collectRows(id, 1, true, true, true));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (getItem(id) == null)
			createItem(id);
		activeId = id;
		loaded = true;
		Message m = new Message(this);
		m.setType((short) 104);
		m.setItem(getItem(id));
		fireEvent(m);
	}

	/** Takes over the items and links of a table the session returned. */
	public void merge(ConnectionTable table) {
		if (table == null)
			return;
		for (int level = 0; level <= 3; level++) {
			for (Enumeration<Item> e = table.nodesOf(level); e.hasMoreElements();)
				putItem(e.nextElement());
		}
		for (int level = 0; level <= 3; level++) {
			for (Iterator<Connection2> it = table.connectionIterator(level); it.hasNext();)
				addConnection(it.next());
		}
	}

	/** Reads the item's parents, children and jumps again from the session, as asked. */
	public void reload(Value id, boolean parents, boolean children, boolean jumps) {
		Session session = getSession();
		if (session == null || id == null)
			return;
		try {
			merge(session.collectRows(id, 1, parents, children, jumps));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* finding items by name, id or name pattern; scope is the item the search starts from */

	public Vector<Item> findByName(Value scope, String name) {
		Vector<Item> found = new Vector<Item>();
		for (Value id : order) {
			Item item = getItem(id);
			if (item != null && item.getName() != null && item.getName().equalsIgnoreCase(name))
				found.add(item);
		}
		return found;
	}

	public Vector<Item> findByKey(Value scope, String key) {
		Vector<Item> found = new Vector<Item>();
		for (Value id : order)
			if (id.toString().equals(key))
				found.add(getItem(id));
		return found;
	}

	/** Names matched by the pattern, where * stands for any text and ? for one character. */
	public Vector<Item> findByPattern(Value scope, String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			if (c == '*')
				regex.append(".*");
			else if (c == '?')
				regex.append('.');
			else
				regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
		}
		java.util.regex.Pattern p = java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE);
		Vector<Item> found = new Vector<Item>();
		for (Value id : order) {
			Item item = getItem(id);
			if (item != null && item.getName() != null && p.matcher(item.getName()).matches())
				found.add(item);
		}
		return found;
	}

	public ThoughtRecord getRecord(String id) throws Exception {
		Session session = getSession();
		return session == null ? null : session.loadDocument(id);
	}

	/* links */

	public void addConnection(Connection2 c) {
		links.addConnection(c);
	}

	public Connection2 findEdge(Value a, Value b) {
		return links.findConnection(a, b);
	}

	public boolean removeEdge(Value a, Value b) {
		if (selectedLink != null && selectedLink == findEdge(a, b))
			selectedLink = null;
		return links.removeConnection(a, b);
	}

	/** Forgets the link between the two items, so that it is read again. */
	public void updateLink(Value a, Value b) {
		removeEdge(a, b);
	}

	/** The ids linked to id: level 1 children, 2 parents, 3 jumps. */
	public Set<Value> getRelated(Value id, int level) {
		return links.neighborsOf(id, level);
	}

	public boolean hasFlag(Value id, byte flag) {
		return links.hasFlag(id, flag);
	}

	public void setFlag(Value id, byte flag) {
		links.setFlag(id, flag);
	}

	/* state */

	public boolean isLoaded() { return loaded; }
	public boolean isReady() { return loaded && active; }
	public boolean isActive() { return active; }
	public void resetSync() { loaded = false; }
	public void syncCompleted() { loaded = true; }

	/** True when the session lets the user change the document. */
	public boolean canPerform(Message m) {
		Session session = getSession();
		return session == null || !session.isReadOnly();
	}

	public void setName(String name) { this.name = name; }
	public void setLocation(String location) { this.location = location; }
	public void setSessionKey(String key) { this.sessionKey = key; }

	/** Collapses runs of white space to one blank and trims the ends. */
	public static String normalize(String s) {
		return s == null ? null : s.trim().replaceAll("\\s+", " ");
	}

	/* handlers */

	public void addHandler(PacketHandler h) {
		if (h != null && !handlers.contains(h))
			handlers.add(h);
	}

	/** Whether the document takes the board's change (the input controller then routes it itself). */
	public boolean applyMessage(Message m) {
		return canPerform(m);
	}

	public void removeHandler(PacketHandler h) {
		handlers.remove(h);
	}

	/** A message handed to the document goes on to its handlers. */
	public void deliver(Message m) {
		fireEvent(m);
	}

	public void onAttached(PacketHandler t) {
		addHandler(t);
	}

	public void fireEvent(Message m) {
		for (PacketHandler h : new Vector<PacketHandler>(handlers))
			h.deliver(m);
	}

	public void post(Message m) {
		fireEvent(m);
	}

	/** Puts the start thought the session resolves for the target (null: the most recent, else the home) into the document. */
	public void post(String text) throws Exception {
		addItems(new Value[] { getRecord(text).from });
	}

	public void disconnect() {
		handlers.clear();
	}

	public void shutdown() {
		active = false;
	}

	/** Empties the document: its items, their order, links and selection. */
	public void clear() {
		items.clear();
		order.clear();
		links.clear();
		rootId = null;
		activeId = null;
		selection = new Value[0];
		selectedLink = null;
	}
}
