package com.evnorex.dao;

import com.evnorex.graph.rule.Flags;

import java.io.Serializable;

public interface Booking extends Serializable
{
	public int getId();
	public void setId(int id);
	public Slot getSlot();
	public void setSlot(Slot slot);
	public Flags getFlags();
	public void setFlags(Flags flags);
}
