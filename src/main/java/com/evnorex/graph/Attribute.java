package com.evnorex.graph;

import java.io.Serializable;

/**
 * One tagged value of an attribute group.
 */
public interface Attribute extends Serializable {

	public void setTag(int tag);
	public int getTag();

	public void setValue(Object value);
	public Object getValue();
}
