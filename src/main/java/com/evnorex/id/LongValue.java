/*
 * Wraps a long together with its decimal text; equality and hashing go by the number,
 * externalizing writes the long and then the text, and compareValues orders two LongValues by
 * their difference.
 */
package com.evnorex.id;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongValue extends Value implements Externalizable {
	protected long number;
	private String text;
	
	/**
	 * Used by Externalizable before readExternal; number is -1 and text is null until data is
	 * read.
	 */
	public LongValue() {
		this.number = -1;
	}
	
	public boolean equals(Object o) {
		boolean tf = false;
		if (o != null && o instanceof LongValue) {
			if (number == ((LongValue)o).number) {
				tf = true;
			}
		}
		return tf;
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		number = in.readLong();
		text = (String)in.readObject();
	}
	
	public int hashCode() {
		return new Long(number).hashCode();
	}
	
	public LongValue(long number) {
		this.number = number;
		this.text = Long.toString(number);	
	}
	
	public long longValue() {
		return number;
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeLong(number);
		out.writeObject(text);
	}
	
	public Value copy() {
		return new LongValue(this.number);	
	}
	
	/**
	 * Returns the difference of the two numbers cast to int, so 10 against 7 gives 3 and 7 against
	 * 10 gives -3; any argument that is not a LongValue gives -1.
	 */
	public int compareValues(Value v) {
		int diff = 0;
		if (v instanceof LongValue) {
			LongValue lv = (LongValue)v;
			diff = (int)(number - lv.number);
		} else {
			diff = -1;
		}
		return diff;
	}
	
	public String toString() {
		return this.text;
	}
}
