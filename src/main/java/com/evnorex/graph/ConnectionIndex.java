package com.evnorex.graph;

import com.evnorex.id.Value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectionIndex implements Serializable {

	private ThoughtNameComparator watcher;
	private HashMap<String, Connection2> connections = null;
	private HashMap<String, HashSet<Value>> firstIndex = null;
	private HashMap<String, HashSet<Value>> secondIndex = null;
	private HashMap<String, HashSet<Value>> thirdIndex = null;
	private HashSet<String> flaggedKeys = null;
	private Document2 store = null;

	public ConnectionIndex(Document2 graph) {
		connections = new HashMap<String, Connection2>();
		firstIndex = new HashMap<String, HashSet<Value>>();
		secondIndex = new HashMap<String, HashSet<Value>>();
		thirdIndex = new HashMap<String, HashSet<Value>>();
		flaggedKeys = new HashSet<String>();
		store = graph;
		watcher = new ThoughtNameComparator(store);
	}

	public void setStore(Document2 parent) {
		store = parent;
		watcher.setGraph(store);
	}

	public synchronized void clearFlag(Value b, byte flag) {

		if (b == null) {
			return;
		}

		StringBuilder num = new StringBuilder(b.toString());
		num.append(',');
		num.append(flag);

		String key = num.toString();
		flaggedKeys.remove(key);

	}

	public synchronized boolean hasFlag(Value b, byte flag) {

		if (b == null) {
			return false;
		}

		StringBuilder sb = new StringBuilder(b.toString());
		sb.append(',');
		sb.append(flag);

		String key = sb.toString();
		return flaggedKeys.contains(key);

	}

	public synchronized Connection2 findConnection(Value h1, Value h2) {
		String key = connectionKey(h1, h2);
		return (Connection2) ((HashMap) connections).get(key);
	}

	private HashMap<String, HashSet<Value>> indexFor(int mode) {
		HashMap index = null;

		switch (mode) {
		case Connection2.LEVEL_ONE:
			index = firstIndex;
			break;
		case Connection2.LEVEL_TWO:
			index = secondIndex;
			break;
		case Connection2.LEVEL_THREE:
			index = thirdIndex;
			break;
		default:
			break;
		}

		return index;
	}

	public synchronized Set<Value> neighborsOf(Value value, int depth) {

		HashSet<Value> result = null;
		HashSet<Value> gathered = null;
		HashMap<String, HashSet<Value>> index = null;

		if ((index = indexFor(depth)) != null) {
			gathered = (HashSet<Value>) index.get(value.toString());
		}
		if (gathered == null) {
			gathered = new HashSet<Value>();
		}
		result = new HashSet<Value>();
		result.addAll(gathered);

		return result;

	}

	public synchronized void pruneOrphans(Document2 b) {

		ArrayList<Connection2> list = new ArrayList<Connection2>(((HashMap) connections).values());
		int removed = 0;
		for (Connection2 c : list) {

			Value e1 = c.getEndpointA();
			Value e2 = c.getEndpointB();

			boolean p = b.containsThought(e1);
			boolean q = b.containsThought(e2);
			if (!p && !q) {

				removeConnection(e1, e2);
				removed++;
			}

			if (!p) {
				clearAllFlags(e1);
			}
			if (!q) {
				clearAllFlags(e2);
			}
		}

	}

	public synchronized void removeNode(Value value) {
		removeLinksTo(value, neighborsOf(value, Connection2.LEVEL_ONE));
		removeLinksTo(value, neighborsOf(value, Connection2.LEVEL_TWO));
		removeLinksTo(value, neighborsOf(value, Connection2.LEVEL_THREE));
	}

	public synchronized void setFlag(Value b, byte flag) {

		if (b == null) {
			return;
		}

		StringBuilder sb = new StringBuilder(b.toString());
		sb.append(',');
		sb.append(flag);

		String n = sb.toString();
		flaggedKeys.add(n);

	}

	private void indexConnection(Connection2 connection) {

		Value e1 = connection.getEndpointA();
		Value e2 = connection.getEndpointB();

		addToIndex(e1, e2, connection.typeFor(e1));
		addToIndex(e2, e1, connection.typeFor(e2));
	}

	private void unindexConnection(Connection2 connection) {

		Value e1 = connection.getEndpointA();
		Value e2 = connection.getEndpointB();

		Value outer = e1;
		Value inner = e2;

		HashSet<Value> set = null;
		HashMap<String, HashSet<Value>> index = null;

		int step = 0;

		// once for each endpoint, as seen from that endpoint
		while (step < 2) {
			byte role = connection.typeFor(outer);
			index = indexFor(role);

			if (index != null) {
				String key = outer.toString();

				if ((set = (HashSet<Value>) index.get(key)) != null) {

					set.remove(inner);

					if (set.isEmpty()) {
						index.remove(key);
					} else {
						index.put(key, set); 
					}
				}
			}
			outer = e2;
			inner = e1;
			step++;
		}
	}

	public synchronized void clearAllFlags(Value linkA) {
		clearFlag(linkA, (byte) Connection2.LEVEL_ONE);
		clearFlag(linkA, (byte) Connection2.LEVEL_TWO);
		clearFlag(linkA, (byte) Connection2.LEVEL_THREE);
	}

	public synchronized boolean removeConnection(Value endpointA, Value b) {

		Connection2 connection = findConnection(endpointA, b);

		if (connection != null) {
			connections.remove(connection.toString());
			unindexConnection(connection);
			return true;
		}
		return false;
	}

	private void removeLinksTo(Value subject, Set<Value> related) {

		if ((related == null) || subject == null) {
			return;
		}

		for (Iterator it = related.iterator(); it.hasNext();) {
			Value current = (Value) it.next();
			removeConnection(subject, current);
		}

	}

	private void addToIndex(Value first, Value second, int level) {

		HashMap<String, HashSet<Value>> target = null;

		if ((target = indexFor(level)) == null) {
			return;
		}

		HashSet<Value> set = null;

		if ((set = (HashSet<Value>) target.get(first.toString())) == null) {
			set = new HashSet<Value>();
		}

		set.add(second);

		target.put(first.toString(), set);

	}

	public synchronized void addConnection(Connection2 connection) {

		String key = null;
		Value first = null;
		Value second = null;
		Connection2 existing = null;
		
		if (connection == null) {
			return;
		}

		if (store != null) {
			first = connection.getEndpointA();
			second = connection.getEndpointB();

			if (store.getItem(first) == null) {
				return; // orphaned
			}
			if (store.getItem(second) == null) {
				return; // orphaned
			}
		}

		key = connection.toString();
		existing = getConnection(key);

		if (existing != null) {
			if(existing.equals(connection)){
				return;
			}else{
				removeConnection(existing.getEndpointA(), existing.getEndpointB());
			}
		}

		((HashMap) connections).put(key, connection);

		indexConnection(connection);

	}


	public synchronized void clear() {
		connections.clear();
		firstIndex.clear();
		secondIndex.clear();
		thirdIndex.clear();
		flaggedKeys.clear();
	}

	// order-independent key: the smaller id comes first
	private String connectionKey(Value h1, Value h2) {

		String s1 = h1.toString();
		String s2 = h2.toString();

		if (s1.compareTo(s2) < 0) {

			StringBuilder sb = new StringBuilder(s1);
			sb.append(',');
			sb.append(s2);

			return sb.toString();
		} else {
			StringBuilder sb = new StringBuilder(s2);
			sb.append(',');
			sb.append(s1);
			return sb.toString();
		}

	}

	public synchronized Connection2 getConnection(String key) {

		return (Connection2) ((HashMap) connections).get(key);

	}

}
