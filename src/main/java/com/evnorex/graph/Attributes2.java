package com.evnorex.graph;

import java.io.Serializable;
import java.util.Enumeration;

public interface Attributes2 extends Serializable {

	public Attribute find(String key);
	public void put(String key, Attribute value);
	public Attribute remove(String key);

	public Enumeration<String>keys();

	public String toString();

	public void merge(Attributes2 other);

}
