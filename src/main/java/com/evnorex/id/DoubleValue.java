/*
 * Wraps a double together with its Double.toString text; equality and hashing go by the number,
 * and externalizing writes the double and then the text.
 */
package com.evnorex.id;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class DoubleValue extends Value implements Externalizable {
	private double number;
	private String text;
	
	/**
	 * Externalizable needs this no-arg constructor before readExternal; text stays null, so
	 * toString returns null until data is read.
	 */
	public DoubleValue() {
		this.number = -1D;
		this.text = null;
	}
	
	public boolean equals(Object o) {
		boolean tf = false;
		if (o != null && o instanceof DoubleValue) {
			// Primitive == is used, so a NaN value is never equal to another NaN.
			if (number == ((DoubleValue)o).number) {
				tf = true;
			}
		}
		return tf;
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		number = in.readDouble();
		text = (String)in.readObject();
	}
	
	public int hashCode() {
		return new Double(number).hashCode();
	}
	
	public double doubleValue() {
		return number;
	}
	
	public DoubleValue(double d) {
		this.number = d;
		this.text = new String(Double.toString(d));
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeDouble(number);
		out.writeObject(text);
	}
	
	public Value copy() {
		return new DoubleValue(this.number);	
	}
	
	public String toString() {
		String str = this.text;
		return str;
	}
}
