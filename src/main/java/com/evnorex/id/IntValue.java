/*
 * Wraps an int together with its decimal text; equality and hashing go by the number, which is
 * itself the hash, and externalizing writes the int and then the text.
 */
package com.evnorex.id;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntValue extends Value implements Externalizable {
	private int number;
	private String text;
	
	/**
	 * Used by Externalizable before readExternal; number is -1 and text is null until data is
	 * read.
	 */
	public IntValue() {
		this.number = -1;
	}
	
	public boolean equals(Object o) {
		boolean tf = false;
		if (o != null && o instanceof IntValue) {
			if (number == ((IntValue)o).number) {
				tf = true;
			}
		}
		return tf;
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		number = in.readInt();
		text = (String)in.readObject();
	}
	
	public IntValue(int i) {
		this.number = i;
		this.text = Integer.toString(number);	
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.number);
		out.writeObject(text);
	}
	
	public int hashCode() {
		return number;
	}
	
	/**
	 * The copy rebuilds its text from the number instead of reusing this object's text.
	 */
	public Value copy() {
		return new IntValue(this.number);	
	}
	
	public int intValue() {
		return this.number;
	}
	
	public String toString() {
		String str = this.text;
		return str;
	}
}
