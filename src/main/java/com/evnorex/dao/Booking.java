/*
 * Serializable contract pairing an integer weight with a target Slot and a Flags group.
 */
package com.evnorex.dao;

import com.evnorex.graph.rule.Flags;

import java.io.Serializable;

public interface Booking extends Serializable
{
	public int getWeight();
	public void setWeight(int id);
	public Slot getTarget();
	public void setTarget(Slot slot);
	public Flags getGroup();
	public void setGroup(Flags flags);
}
