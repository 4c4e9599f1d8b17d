package com.evnorex.graph;

import com.evnorex.graph.rule.FlagHolder;
import com.evnorex.graph.rule.Flags;
import com.evnorex.id.Value;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One item of a board document: its id, its name and its attribute groups.
 * Its parents, children and jumps are read from the links of the document it belongs to.
 */
public class Item implements AttributeStore, FlagHolder, Serializable {

	private static final long serialVersionUID = 1L;

	private Value id;
	private String name;
	private String description;
	private String creator;
	private final Flags flags = new Flags(Flags.NONE);
	private final Hashtable<String, Attributes2> groups = new Hashtable<String, Attributes2>();
	private transient Document2 document;

	public Item() {
	}

	public Item(Value id) {
		this.id = id;
	}

	public Item(Value id, String name) {
		this.id = id;
		this.name = name;
	}

	public Item(Document2 document, Value id, String name) {
		this(id, name);
		this.document = document;
	}

	/* id */

	public Value getId() { return id; }
	public void setId(Value id) { this.id = id; }
	public Value getKey() { return id; }
	public Value getUid() { return id; }
	public Value getValue() { return id; }
	public void setValue(Value id) { this.id = id; }
	public Value getLocation() { return id; }
	public Value getScope() { return id; }

	/* name */

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getLabel() { return name; }
	public void setLabel(String label) { this.name = label; }
	public String getText() { return name; }
	public void setText(String text) { this.name = text; }
	/** The text of the sort attribute (a number), "" when the item has none: ItemAttributes.compareKeys parses it. */
	public String getSortKey() { Attributes2 a = get(unnamed.XorStringDecoder.decode("")); return a == null ? "" : a.toString(); }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public void setInfo(String info) { this.description = info; }
	public void setCreator(String creator) { this.creator = creator; }

	// the data layer's items carry their record in the id (new Item(record), setData as RecordStore.relateRecords' setId)
	public Value getData() { return id; }
	public Value getAttributes() { return getData(); }
	public void setData(Value data) { this.id = data; }
	/** The values the item's data holds: its id. */
	public Vector<Value> getValues() {
		Vector<Value> v = new Vector<Value>();
		if (id != null) {
			v.add(id);
		}
		return v;
	}

	public Flags flags() { return flags; }

	/** The item a node of this item links to: the item itself. */
	public Item getHome() { return this; }
	public Item getTarget() { return this; }

	/* attribute groups */

	public void put(String key, Attributes2 value) {
		Attributes2 old = groups.get(key);
		if (old != null && old != value) {
			old.merge(value);
		} else {
			groups.put(key, value);
		}
	}

	public Attributes2 get(String key) { return groups.get(key); }
	public Attributes2 remove(String key) { return groups.remove(key); }
	public Enumeration keys() { return groups.keys(); }
	public Attributes2 getAttributes(String key) { return get(key); }
	public void setGroup(String key, Attributes2 value) { groups.put(key, value); }

	/* links, from the document */

	public void setDocument(Document2 document) { this.document = document; }

	private Vector<Value> related(int level) {
		Vector<Value> v = new Vector<Value>();
		if (document != null && id != null)
			v.addAll(document.getRelated(id, level));
		return v;
	}

	public Vector<Value> getChildren() { return related(Connection2.LEVEL_ONE); }
	public Vector<Value> getParents() { return related(Connection2.LEVEL_TWO); }
	public Vector<Value> getJumps() { return related(Connection2.LEVEL_THREE); }
	public Vector<Value> getFriends() { return getJumps(); }

	public Vector<Value> getRelatedIds() {
		Vector<Value> v = getChildren();
		v.addAll(getParents());
		v.addAll(getJumps());
		return v;
	}

	/** True when the item has no links. */
	public boolean isEmpty() {
		return getRelatedIds().isEmpty();
	}

	/** The other items that share a parent with this one. */
	public Vector<Value> getSiblings() {
		return childrenOf(getParents());
	}

	/** The other children of the given parent items (MapView's fourth group). */
	public Vector<Value> getSiblings(Vector<Item> parents) {
		Vector<Value> ids = new Vector<Value>();
		for (Item p : parents)
			ids.add(p.getId());
		return childrenOf(ids);
	}

	/** The children of the given items other than this one, each once. */
	private Vector<Value> childrenOf(Vector<Value> parents) {
		Vector<Value> v = new Vector<Value>();
		if (document == null)
			return v;
		for (Value parent : parents)
			for (Value c : document.getRelated(parent, Connection2.LEVEL_ONE))
				if (!c.equals(id) && !v.contains(c))
					v.add(c);
		return v;
	}

	/** 1 when other is a child, 2 a parent, 3 a jump, 0 when not linked. */
	public byte linkTypeTo(Value other) {
		if (getChildren().contains(other))
			return Connection2.LEVEL_ONE;
		if (getParents().contains(other))
			return Connection2.LEVEL_TWO;
		if (getJumps().contains(other))
			return Connection2.LEVEL_THREE;
		return 0;
	}

	public int getRelation(Value other) { return linkTypeTo(other); }
	public int countIn(Value other) { return linkTypeTo(other); }

	/** Compares the names, ignoring case. */
	public int compareTo(String otherName) {
		return (name == null ? "" : name.toLowerCase()).compareTo(otherName == null ? "" : otherName.toLowerCase());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Item))
			return false;
		Item other = (Item) o;
		return id == null ? other.id == null && this == o : id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return id == null ? System.identityHashCode(this) : id.hashCode();
	}

	@Override
	public String toString() {
		return name == null ? String.valueOf(id) : name;
	}
}
