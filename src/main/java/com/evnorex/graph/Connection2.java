/*
 * Graph edge between two Value endpoints, carrying a type byte, a rank, an index slot and a table
 * of named Attributes2 bundles. The type is stored as seen from endpoint A, and its mirror
 * reverseType is kept beside it so typeFor can answer for either end. toString yields an
 * order-independent key, and ConnectionIndex uses it to store and find edges. Externalization
 * writes only the endpoints, the type and the attributes.
 */
package com.evnorex.graph;

import com.evnorex.id.Value;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Connection2 implements Externalizable, AttributeStore {

	/**
	 * Maps a type to the type seen from the other end: FORWARD gives REVERSE, REVERSE gives
	 * FORWARD, BOTH stays BOTH, and any other value, TYPE_NONE included, gives 0.
	 */
	public static byte reverseOf(byte relation) {
		byte result = 0;

		switch (relation) {
		case TYPE_FORWARD:
			result = TYPE_REVERSE;
			break;
		case TYPE_REVERSE:
			result = TYPE_FORWARD;
			break;
		case TYPE_BOTH:
			result = TYPE_BOTH;
			break;
		default:
			break;
		}

		return result;
	}

	public static final char[] EMPTY_CHARS = new char[] {};
	private Value endpointA;
	private Value endpointB;

	private int rank;

	/**
	 * Type as seen from endpointA; reverseType must stay equal to reverseOf(type), which both the
	 * constructor and readExternal ensure.
	 */
	private byte type = 0;
	private byte reverseType = 0;
	/**
	 * Free slot set and read through setIndex and getIndex; equals, matchesEdge and serialization
	 * ignore it.
	 */
	private int index;

	public static final byte TYPE_NONE = 0;
	public static final byte TYPE_FORWARD = 1;
	public static final byte TYPE_REVERSE = 2;
	public static final byte TYPE_BOTH = 3;

	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_THREE = 3;

	public static final byte FLAG_HIDDEN = 64;
	public static final byte FLAG_SYNC = 4;

	/**
	 * Maps attribute key to Attributes2; put merges into an existing entry instead of overwriting
	 * it.
	 */
	private Hashtable attributes = new Hashtable();

	

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {

		// Reads in the order writeExternal writes; rank and index are not stored, so they come
		// back as 0.
		endpointA = (Value) input.readObject();
		endpointB = (Value) input.readObject();

		type = input.readByte();
		// reverseType is not serialized and is recomputed here from the type just read.
		reverseType = reverseOf(type);

		attributes = (Hashtable) input.readObject();

	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Connection2) {
			Connection2 self2 = this;
			Connection2 connection = (Connection2) other;

			// A direct match needs the same endpoints in the same order, the same type and rank,
			// and equal attribute tables.
			boolean isEqual = self2.endpointA.equals(connection.endpointA) && self2.endpointB.equals(connection.endpointB)
					&& self2.type == connection.type && self2.rank == connection.rank && self2.attributes.equals(connection.attributes);

			boolean isReverse = false;

			if (!isEqual) {
				// A swapped match needs endpoints in opposite order, this type equal to the
				// other's reverseType, ranks that differ, and equal attributes.
				isReverse = self2.endpointA.equals(connection.endpointB) && self2.endpointB.equals(connection.endpointA)
						&& self2.type == connection.reverseType && self2.rank != connection.rank && self2.attributes.equals(connection.attributes);
			}

			if (isEqual || isReverse) {
				return true;
			} else {
				return false;

			}
		} else {
			return false;

		}

	}

	public Value getEndpointA() {
		return endpointA;
	}

	/**
	 * Endpoint B gets reverseType and any other value gets type, including one that is not an
	 * endpoint; for a FORWARD edge A to B, typeFor(B) is REVERSE.
	 */
	public byte typeFor(Value node) {
		if (getEndpointB().equals(node)) {
			return reverseType;
		} else {
			return type;
		}
	}

	public Value getEndpointB() {
		return endpointB;
	}

	/** The link's type as seen from the given end. */
	public byte getStrength(Value node) {
		return typeFor(node);
	}

	public Value getFromId() {
		return endpointA;
	}

	public Value getToId() {
		return endpointB;
	}

	
	/**
	 * Same two-way test as equals, but attributes are left out of both checks.
	 */
	public boolean matchesEdge(Connection2 conn)
	{

		Connection2 candidate = this;
		Connection2 reference = conn;

		boolean isSame = candidate.endpointA.equals(reference.endpointA) && candidate.endpointB.equals(reference.endpointB)
				&& candidate.rank == reference.rank && candidate.type == reference.type;

		boolean isReverse = false;

		if (!isSame) {
			isReverse = candidate.endpointA.equals(reference.endpointB) && candidate.endpointB.equals(reference.endpointA)
					&& candidate.rank != reference.rank && candidate.type == reference.reverseType;

		}

		if (isSame || isReverse) {
			return true;
		} else {
			return false; 
		}

	}

	
	@Override
	public String toString() {

		String first = endpointA.toString();
		String second = endpointB.toString();



		// The capacity covers both ids plus the comma; one spare char is left.
		StringBuilder num = new StringBuilder(first.length() + second.length() + 2);

		// The smaller string comes first, so endpoints "b" and "a" give "a,b" in either order;
		// equal ids take the else branch and give "x,x".
		if (first.compareTo(second) < 0) {
			num.append(first);
			num.append(',');
			num.append(second);			
		} else {
			num.append(second);
			num.append(',');
			num.append(first);
		}

		return num.toString();
	}

	public void setIndex(int value) {
		index = value;
	}

	public int getIndex() {
		return index; 
	}
	
	/**
	 * An existing bundle absorbs the new one through merge and stays the stored object; a new key
	 * stores the given bundle itself.
	 */
	@Override
	public void put(String key, Attributes2 value) {
		boolean exists = attributes.containsKey(key);
		
		if(exists){
			Attributes2 prev = (Attributes2) attributes.get(key);
			prev.merge(value);
			attributes.put(key, prev);
		}else{
			attributes.put(key,value);
		}
	}

	@Override
	public Attributes2 get(String key) {
		return (Attributes2) attributes.get(key);
	}

	@Override
	public Attributes2 remove(String key) {		
		return (Attributes2) attributes.remove(key);
	}

	public Connection2(Value from, Value to, byte relationship) {

		endpointA = from;
		endpointB = to;
		type = relationship;
		reverseType = reverseOf(type);

	}

	public Connection2() {
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int offset) {
		rank = offset;
	}

	/**
	 * Each endpoint equal to from is replaced, so a loop edge from X to X has both ends changed;
	 * type and reverseType are left as they are.
	 */
	public boolean replaceEndpoint(Value from, Value to) {

		boolean replaced = false;

		if (endpointA.equals(from)) {
			endpointA = to;
			replaced = true;
		}

		if (endpointB.equals(from)) {
			endpointB = to;
			replaced = true;
		}
		return replaced;
	}

	public Enumeration keys() {
		return attributes.keys();
	}

	/**
	 * Write order must match readExternal: endpoint A, endpoint B, type byte, then the attribute
	 * table.
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		output.writeObject(endpointA);
		output.writeObject(endpointB);
		output.writeByte(type);
		output.writeObject(attributes);

	}



}
