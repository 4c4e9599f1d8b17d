/*
 * Serializable contract for a named item with an integer id, a sort order and a Flags tag;
 * MAX_PERIODS is a shared constant of 10.
 */
package com.evnorex.dao;

import com.evnorex.graph.rule.Flags;

import java.io.Serializable;

public interface Slot extends Serializable
{
	public final static int MAX_PERIODS = 10;
	
	public int getId();
	public int getSortOrder();
	public String getName();

	public void setId(int day);
	public void setSortOrder(int period);
	public void setName(String name);

	public Flags getTag();
	public void setTag(Flags flags);
}
