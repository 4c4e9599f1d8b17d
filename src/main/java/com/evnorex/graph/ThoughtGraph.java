package com.evnorex.graph;

import com.evnorex.id.Value;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Model class for graph data.
 * 
 */
public final class ThoughtGraph implements Externalizable {
	
	private LinkedHashSet<Item> thoughts;

	private LinkedHashSet<Connection2> links;

	private int revision = 0;

	private HashSet<Value> thoughtIds;
	
	

	/**
	 * For externalizable interface
	 */
	public ThoughtGraph() {
		// required by Externalizable
	}

	/**
	 * @param rev
	 */
	public ThoughtGraph(final int rev) {
		revision = rev;
		thoughts = new LinkedHashSet<Item>();
		thoughtIds = new HashSet<Value>();
		links = new LinkedHashSet<Connection2>();
	}

	/**
	 * Merges in the contents of another graph.
	 * 
	 * @param otherGraph
	 */
	public synchronized void mergeFrom(final ThoughtGraph otherGraph) {
		// just in case...
		if (otherGraph == null) {
			return;
		}
		Iterator<Item> iter = otherGraph.thoughtIterator();

		while (iter.hasNext()) {
			addThought(iter.next());
		}
		Iterator<Connection2> citer = otherGraph.linkIterator();
		while (citer.hasNext()) {
			Connection2 connection = (Connection2) citer.next();
			((LinkedHashSet) links).add(connection);
		}
	}

	/**
	 * @return Iterator of thoughts
	 */
	public Iterator<Item> thoughtIterator() {
		return (Iterator<Item>) (Iterator) thoughts.iterator();
	}

	/**
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException,
			ClassNotFoundException {
		revision = in.readInt();
		thoughts = (LinkedHashSet) in.readObject();
		links = (LinkedHashSet) in.readObject();
		thoughtIds = (HashSet) in.readObject();
	}

	/**
	 * Extracts all child attachments
	 * 
	 * @param id
	 *            the id of the thought whose children are required.
	 * @param set
	 *            thought ids that should not be included even if in relationship
	 * @return ArrayList holding any child instances.
	 */
	public ArrayList<Connection2> extractLinks(final Value id,
			final HashSet<Value> set) {
		ArrayList<Connection2> list = new ArrayList<Connection2>();
		Iterator iter = links.iterator();
		while (iter.hasNext()) {
			Connection2 link = (Connection2) iter.next();
			boolean useConnection = false;
			if (link.getIndex() == 3) {
				if (link.getFromId().equals(id) && link.getRank() == 1
						&& !set.contains(link.getToId())) {
					useConnection = true;
				} else if (link.getToId().equals(id) && link.getRank() == 0
						&& !set.contains(link.getFromId())) {
					useConnection = true;
				}
			}
			if (useConnection) {
				list.add(link);
			}
		}
		links.removeAll(list);
		return list;
	}

	/**
	 * Checks for existence of thought with given id
	 * 
	 * @param t
	 *            the id-value.
	 * @return boolean
	 */
	public boolean containsThoughtId(final Value t) {
		return thoughtIds.contains(t);
	}

	/**
	 * Is the internal data empty?
	 * 
	 * @return boolean true if no thoughts or relationships contained
	 */
	public synchronized boolean isEmpty() {
		if (links.isEmpty() && thoughts.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(revision);
		out.writeObject(thoughts);
		out.writeObject(links);
		out.writeObject(thoughtIds);
	}

	/**
	 * @return Iterator of links
	 */
	public synchronized Iterator<Connection2> linkIterator() {
		return (Iterator<Connection2>) (Iterator) links.iterator();
	}

	/**
	 * @return enum
	 */
	public synchronized Enumeration<Item> thoughtEnumeration() {
		org.apache.commons.collections.iterators.IteratorEnumeration enumeration = new org.apache.commons.collections.iterators.IteratorEnumeration(
				thoughts.iterator());
		return enumeration;
	}

	/**
	 * @param link
	 */
	public synchronized void addLink(Connection2 link) {
		((LinkedHashSet) links).add(link);
	}
	
	/**
	 * @param thought
	 */
	public synchronized void addThought(Item thought) {
		((LinkedHashSet) thoughts).add(thought);
		((HashSet) thoughtIds).add(thought.getId());
	}
}
