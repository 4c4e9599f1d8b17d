package com.evnorex.remote;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionIndex;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Index;
import com.evnorex.graph.Item;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import java.util.Enumeration;
import java.util.Iterator;

import unnamed.XorStringDecoder;

public class NodeStore implements Session
{
	private Value name;
	private String key;
	protected ConnectionIndex graph;
	protected Index nodes;
	private boolean closed = false;
	private int lastIndex;

	@Override
	public void submitRequest(Item item) throws Exception {
		nodes.add(item);
	}

	private Value toValue(String name) {
		return new StringValue(name);
	}

	public Value nextKey(Value from, byte flags) throws Exception {
		StringValue nextValue = null;
		lastIndex += 1;
		nextValue = new StringValue(Integer.toString(lastIndex));
		return nextValue;
	}

	@Override
	public boolean isDetached() {
		return false;
	}

	@Override
	public void linkEntries(Value fromValue, Value toValue) throws Exception {
		graph.removeConnection(fromValue, toValue);
	}

	private void addNeighbors(Value node, byte connectionType, ConnectionTable table) {
		Iterator neighbors = graph.neighborsOf(node, (int)connectionType).iterator();
		while (neighbors.hasNext()) {
			Value neighbor = (Value)neighbors.next();
			Item item = nodes.find(neighbor);
			if (item != null) {
				table.addNode(item, connectionType);
				table.addConnection(new Connection2(node, neighbor, connectionType), connectionType);
			}
		}
	}

	@Override
	public boolean isBusy() {
		return closed;
	}

	@Override
	public Connection2 fetchRecord(Value from, Value to, byte flags) throws Exception {
		Connection2 connection = new Connection2(from, to, flags);
		applyChange(connection);
		return connection;
	}

	@Override
	public Connection2 fetchRecordBetween(Value from, Value through, Value to, byte flags) throws Exception {
		if (through.equals(to)) return fetchRecord(from, through, flags);
		linkEntries(from, through);
		return fetchRecord(from, to, flags);
	}

	@Override
	public void flushChanges() throws Exception {
	}

	@Override
	public void saveEntry(Value at) {
		this.name = at;
	}

	@Override
	public void setBusy(boolean busy) {
		closed = busy;
	}

	@Override
	public void applyChange(Connection2 item2) throws Exception {
		graph.addConnection(item2);
	}

	@Override
	public ThoughtRecord loadDocument(String name) throws Exception {
		if (name.length() < 1) return null;
		ThoughtRecord result = new ThoughtRecord();
		result.from = toValue(name);
		result.kind = name;
		if (nodes.find(result.from) == null) {
			nodes.add(new Item(result.from, name));
		}
		result.name = result.from;
		if (!(result.from instanceof StringValue)) {
			throw new Exception(XorStringDecoder.decode(""));
		}
		lastIndex = Integer.parseInt(((StringValue)result.from).toString());
		return result;
	}

	@Override
	public void deleteEntry(Value page) throws Exception {
		nodes.remove(page);
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public Item mergeRecords(Item left, Item right, byte flags) throws Exception {
		StringValue key = (StringValue)left.getValue();
		Value nextValue = nextKey(key, flags);
		right.setValue(nextValue);
		submitRequest(right);
		return right;
	}

	public NodeStore() {
		this.graph = null;
		this.key = null;
		this.lastIndex = 0;
		this.name = new StringValue(XorStringDecoder.decode(""));
		this.nodes = new Index();
		this.graph = new ConnectionIndex(null);
	}

	@Override
	public Value getRootLocation() {
		return this.name;
	}

	@Override
	public String toString() {
		return XorStringDecoder.decode("");
	}

	@Override
	public ConnectionTable collectRows(Value rootNode, int depth, boolean outdegree, boolean indegree, boolean recursive) {
		ConnectionTable result = new ConnectionTable();
		Item root = nodes.find(rootNode);
		result.addNode(root, 0);
		if (outdegree) addNeighbors(rootNode, (byte)1, result);
		if (indegree) addNeighbors(rootNode, (byte)2, result);
		if (recursive) addNeighbors(rootNode, (byte)3, result);
		return result;
	}

	@Override
	public ThoughtRecord currentDocument() throws Exception {
		if (this.nodes.size() == 0) {
			return loadDocument(XorStringDecoder.decode(""));
		}
		Enumeration elements = this.nodes.elements();
		Item result = (Item)elements.nextElement();
		return loadDocument(result.getValue().toString());
	}
}
