/*
 * Four ThoughtGraph groups, numbered 0 to 3, each holding nodes (Item) and links (Connection2),
 * chosen by a level argument. Callers add to or read from one group at a time, mergeFrom combines
 * another table group by group, and externalization writes and reads the groups in one fixed
 * order.
 */
package com.evnorex.graph;

import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectionTable implements Externalizable {

	private ThoughtGraph group0;
	/**
	 * Levels 1, 2 and 3 match Connection2.LEVEL_ONE to LEVEL_THREE; level 0 is a fourth group.
	 */
	private ThoughtGraph group1 = new ThoughtGraph(1);
	private ThoughtGraph group2;
	private ThoughtGraph group3;

	public ConnectionTable() {
		group2 = new ThoughtGraph(2);
		group3 = new ThoughtGraph(3);
		group0 = new ThoughtGraph(0);
	}

	
	public synchronized boolean isEmpty(){
		return(group1.isEmpty() && group2.isEmpty() && group3.isEmpty() && group0.isEmpty());
	}
	
	
	/**
	 * Null items are ignored; a level outside 0 to 3 prints the level to standard error and adds
	 * nothing.
	 */
	public synchronized void addNode(Item item, int level) {

		
		if(item == null){
			return;		
		}

		
		ThoughtGraph group = groupFor(level);

		if (group == null) {
			System.err.println(XorStringDecoder.decode("") + level);
			return;
		}

		group.addThought(item);
	}

	public synchronized void addConnection(Connection2 connection, int level) {

		if(connection == null){
			return;		
		}
		
		ThoughtGraph group = groupFor(level);

		if (group == null) {
			System.err.println(XorStringDecoder.decode("") + level);
			return;
		}

		group.addLink(connection);

	}

	/**
	 * The level must be 0 to 3; groupFor returns null otherwise and the call on the group then
	 * throws.
	 */
	public synchronized boolean containsNode(Value id, int level) {

		ThoughtGraph group = groupFor(level);

		return group.containsThoughtId(id);

	}

	/**
	 * Linear scan of the group's nodes, skipping null entries; the first item whose id equals the
	 * given id is returned.
	 */
	public synchronized Item findNode(Value id, int level) {

		ThoughtGraph group = groupFor(level);

		for (Iterator<Item> it = group.thoughtIterator(); it.hasNext();) {

			Item item = (Item) it.next();

			if (item == null) {
				continue;
			}

			if (item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}

	
	
	/**
	 * Gathers links from groups 1, 2 and 3 only; group 0 is not searched.
	 */
	public ArrayList<Connection2>connectionsFrom(Value value, HashSet<Value> targets){

		
		ArrayList<Connection2>gathered = new ArrayList<Connection2>(); 
		
		
		gathered.addAll(group1.extractLinks(value, targets));
		gathered.addAll(group2.extractLinks(value, targets));
		gathered.addAll(group3.extractLinks(value, targets));
		
		
		return gathered;
	}

	

	
	
	public synchronized Iterator<Connection2> connectionIterator(int level) {

		ThoughtGraph group = groupFor(level);

		return group.linkIterator();

	}

	public synchronized Enumeration<Item> nodesOf(int level) {

		ThoughtGraph group = groupFor(level);

		return group.thoughtEnumeration();

	}

	/**
	 * The only mapping from level to group; it gives null for any level other than 0 to 3.
	 */
	private ThoughtGraph groupFor(int level) {

		ThoughtGraph group = null;

		switch (level) {
		case 0:
			group = group0;
			break;
		case 1:
			group = group1;
			break;
		case 2:
			group = group2;
			break;
		case 3:
			group = group3;
			break;
		default:
			break;
		}

		return group;
	}

	public synchronized void mergeFrom(ConnectionTable other) {

		if(other == null){
			return;
		}
		
		Enumeration<Item> en = null;
		Iterator<Connection2> it = null;

		Item item = null;
		Connection2 connection = null;

		
		
		// Each group merges with its counterpart of the same level in the other table.
		group1.mergeFrom(other.groupFor(1));
		group2.mergeFrom(other.groupFor(2));
		
		group3.mergeFrom(other.groupFor(3));
		group0.mergeFrom(other.groupFor(0));

	}

	
	//serialization 
	
	
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		// The order 1, 2, 3, 0 must match readExternal.
		out.writeObject(group1);
		out.writeObject(group2);
		out.writeObject(group3);
		out.writeObject(group0);

	}

	/**
	 * Replaces all four groups with the objects read, in the same order writeExternal used.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

		group1 = (ThoughtGraph) in.readObject();
		group2 = (ThoughtGraph) in.readObject();
		group3 = (ThoughtGraph) in.readObject();
		group0 = (ThoughtGraph) in.readObject();

	}

}
