package com.evnorex.graph;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.id.Value;
import com.evnorex.remote.Session;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class SyncWorker extends Thread {

	private static int STATE_RUNNING = 0;
	private static int STATE_STOPPED = 1;
	private static int STATE_REQUESTED = 2;
	private static int STATE_IDLE = 3;
	private static int STATE_READY = 4;

	private boolean includeKind1 = false;
	private boolean includeKind2 = false;
	private boolean includeKind3 = false;
	private boolean includeKind0 = false;

	private boolean idle = true;
	private boolean timed = false;

	private long startedAt = 0;
	final int timeoutMillis = 500;

	Vector listeners = new Vector();
	private volatile int state = STATE_IDLE;
	Item requestedItem = null;
	Item activeItem = null;

	Document2 store = null;
	Session session = null;

	public void destroy() {
		state = STATE_STOPPED;
	}

	public boolean isIdle() {

		if (!idle) {
			if (state == STATE_IDLE) {
				return true;
			} else {
				return false;
			}
		}

		return true;
	}

	public boolean isReady() {
		if (state == STATE_READY) {
			return true;
		} else
			return false;
	}

	public void run() {

		ConnectionTable groups = null;
		Message msg = null;

		while (state != STATE_STOPPED) {

			if (state == STATE_REQUESTED) {
				state = STATE_RUNNING;
				idle = false;
				activeItem = requestedItem;

			} else {
				state = STATE_IDLE;
				idle = true;


				state = STATE_READY;
			}

			if (state == STATE_RUNNING) {

				long currentTime = System.currentTimeMillis();

				while (currentTime < startedAt + timeoutMillis) {
					try {
						sleep(20);
					} catch (InterruptedException e) {

					}
					currentTime = System.currentTimeMillis();
				}

				try {

					groups = fetchConnections(activeItem);

					if (state == STATE_REQUESTED) {
						continue;
					}
					if (groups == null) {
						state = STATE_IDLE;
						continue;
					} else if (groups.isEmpty()) {
					}

					if (!commitGroups(groups)) {
						state = STATE_READY;
						continue;
					}
					msg = new Message(this);
					msg.setCode((short) 152);
					notifyListeners(msg);

					msg = new Message(this);
					msg.setCode((short) 207);
					msg.setItem(activeItem);
					notifyListeners(msg);

				} catch (RemoteException2 re) {
					msg = null;

					msg = new Message(this);
					msg.setCode((short) 152);
					notifyListeners(msg);

					msg = new Message(this);
					msg.setCode((short) 207);
					msg.setItem(activeItem);
					notifyListeners(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

				state = STATE_IDLE;

			}

			state = STATE_READY;

			try {
				sleep(10);
			} catch (InterruptedException e) {

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public synchronized void request(Item listener, boolean thought1, boolean thought2, boolean thought3, boolean r0, boolean deferred) {

		requestedItem = listener;

		state = STATE_REQUESTED;
		includeKind1 = thought1;
		includeKind2 = thought2;
		includeKind3 = thought3;
		includeKind0 = r0;

		idle = false;

		timed = deferred;

		if (deferred) {
			startedAt = System.currentTimeMillis();
		}

	}

	private ConnectionTable gatherConnections(Item activeThought, Value originId) {

		Item focus = activeThought;

		while (!store.hasFlag(originId, (byte) Connection2.LEVEL_TWO)) {
			if (state == STATE_REQUESTED) {
				return null;
			}
			try {
				sleep(20);
			} catch (Exception e) {
			}
		}

		Vector items = activeThought.getRelatedIds();

		ConnectionTable table = new ConnectionTable();

		for (Enumeration en = items.elements(); en.hasMoreElements();) {
			Value item = (Value) en.nextElement();

			if (session != null && item != null) {

				ConnectionTable current = null;

				try {
					current = session.collectRows(item, Connection2.LEVEL_ONE, true, false, false);
				} catch (Exception e) {
					current = null;
				}
				if (state == STATE_REQUESTED) {
					return null;
				}

				if (current != null) {
					table.mergeFrom(current);
				}

				if (state == STATE_REQUESTED) {
					return null;
				}
			}

			if (!store.getActiveId().equals(originId)) {
				return null;
			}
		}
		return table;
	}

	private void notifyListeners(Message message) {

		PacketHandler handler = null;

		for (Enumeration en = listeners.elements(); en.hasMoreElements();) {
			handler = (PacketHandler) en.nextElement();
			handler.handle2(message);
		}

	}

	private ConnectionTable fetchConnections(Item activeThought) throws Exception {

		Item item = activeThought;

		ConnectionTable nodes = null;
		ConnectionTable thoughts2 = null;

		Session activeSession = null;

		if (item == null || item.getId() == null) {
			return null;
		}

		nodes = new ConnectionTable();

		activeSession = session;

		if (includeKind1 || includeKind2 || includeKind3 || includeKind0) {

			if (includeKind1 || includeKind2 || includeKind3) {
				nodes = activeSession.collectRows(item.getId(), timed ? Connection2.LEVEL_TWO : Connection2.LEVEL_ONE, includeKind1, includeKind2, includeKind3);
			}
			if (includeKind0) {
				thoughts2 = gatherConnections(item, item.getId());
				if ((thoughts2 != null) && (nodes != null)) {
					nodes.mergeFrom(thoughts2);
				}
			}

		} else {
			nodes = activeSession.collectRows(item.getId(), Connection2.LEVEL_ONE, false, false, false);
		}

	
		
		return nodes;
	}

	private boolean applyGroups(ConnectionTable groups) {

		boolean result = true;

		int maxPoll = 20;
		if (true != false) {
			result &= applyGroup(groups, Connection2.LEVEL_ONE, maxPoll);
		}
		if (result) {
			result &= applyGroup(groups, Connection2.LEVEL_TWO, maxPoll);

		}
		if (result) {
			result &= applyGroup(groups, Connection2.LEVEL_THREE, maxPoll);

		}
		if (result) {
			result &= applyGroup(groups, 0, maxPoll);

		}

		return result;
	}

	private boolean applyGroup(ConnectionTable groups, int level, int maxPoll) {

		Enumeration nodeEnum = groups.nodesOf(level);
		Iterator edgeIterator = groups.connectionIterator(level);

		Item node = null;
		Connection2 edge = null;
		int polled = 0;

		// nodes and connections are applied side by side until both are used up
		while (nodeEnum.hasMoreElements() || edgeIterator.hasNext()) {
			if (state == STATE_REQUESTED) {
				return false;
			}

			if (nodeEnum.hasMoreElements()) {
				node = (Item) nodeEnum.nextElement();
				if (node != null) {
					node.setDocument(store);
					
					store.putItem(node);
				}
			}
			if (edgeIterator.hasNext()) {
				edge = (Connection2) edgeIterator.next();
				if (edge != null) {
					
					store.addConnection(edge);
				}
			}

			if (polled == maxPoll) {
				state = STATE_READY;
			}
			polled++;

		}

		if (state != STATE_READY) {
			state = STATE_READY;
		}

		return true;

	}

	private boolean commitGroups(ConnectionTable groups) {

		if (!applyGroups(groups)) {
			return false;
		}

		Value u = activeItem.getId();

		if (includeKind1) {
			store.setFlag(u, (byte) Connection2.LEVEL_ONE);
		}
		if (includeKind2) {
			store.setFlag(u, (byte) Connection2.LEVEL_TWO);
		}
		if (includeKind3) {
			store.setFlag(u, (byte) Connection2.LEVEL_THREE);
		}
		if (includeKind0) {
			store.setFlag(u, (byte) 0);
		}

		return true;
	}

	public void addListener(PacketHandler m) {

		if ((m == null) || (listeners == null)) {
			return;
		}

		if (!listeners.contains(m)) {

			listeners.addElement(m);
		}
	}

	public SyncWorker(Document2 g, Session s, Item item) {
		this.session = s;
		activeItem = item;
		requestedItem = item;
		store = g;
		addListener(store);
	}

}
