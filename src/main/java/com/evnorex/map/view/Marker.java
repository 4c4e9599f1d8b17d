package com.evnorex.map.view;

import com.evnorex.board.view.NodeView;
import com.evnorex.id.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 * The node views of a map, in paint order, found by place or by item id.
 */
public class Marker {

	private final Vector<NodeView> nodes = new Vector<NodeView>();

	public int size() {
		return nodes.size();
	}

	public void clear() {
		nodes.clear();
	}

	public void add(NodeView node) {
		nodes.add(node);
	}

	public void insert(int index, NodeView node) {
		nodes.add(index, node);
	}

	/** Drops the given nodes (layoutIdle: those that shrank away). */
	public void setAll(Vector all) {
		nodes.removeAll(all);
	}

	/** Keeps the first count nodes. */
	public void truncate(int count) {
		if (count < nodes.size())
			nodes.setSize(Math.max(0, count));
	}

	public void setCount(int count) {
		truncate(count);
	}

	/** Nothing is cached by place, so the order alone stands. */
	public void reindex() {
	}

	public NodeView get(int index) {
		return index < 0 || index >= nodes.size() ? null : nodes.get(index);
	}

	/** The node that shows the item with the given id. */
	public NodeView find(Value id) {
		int i = indexOf(id);
		return i < 0 ? null : nodes.get(i);
	}

	public boolean contains(Value id) {
		return indexOf(id) >= 0;
	}

	public int indexOf(Value id) {
		if (id == null)
			return -1;
		for (int i = 0; i < nodes.size(); i++) {
			NodeView n = nodes.get(i);
			if (n != null && id.equals(n.getValue()))
				return i;
		}
		return -1;
	}

	public Value valueAt(int index) {
		NodeView n = get(index);
		return n == null ? null : n.getValue();
	}

	public boolean remove(NodeView node) {
		return nodes.remove(node);
	}

	public boolean remove(Value id) {
		int i = indexOf(id);
		if (i < 0)
			return false;
		nodes.remove(i);
		return true;
	}

	/** The item ids, in order. */
	public ArrayList<Value> asList() {
		ArrayList<Value> ids = new ArrayList<Value>();
		for (NodeView n : nodes)
			if (n != null && n.getValue() != null)
				ids.add(n.getValue());
		return ids;
	}

	/** The node views, in order. */
	public ArrayList<NodeView> getItems() {
		return new ArrayList<NodeView>(nodes);
	}

	public Iterator<NodeView> iterator() {
		return new ArrayList<NodeView>(nodes).iterator();
	}

	public Iterator<NodeView> reverseIterator() {
		ArrayList<NodeView> copy = new ArrayList<NodeView>(nodes);
		Collections.reverse(copy);
		return copy.iterator();
	}
}
