package com.evnorex.dao;

import com.evnorex.graph.rule.Flags;

import java.io.Serializable;

public interface Slot extends Serializable
{
	public final static int MAX_PERIODS = 10;
	
	public int getDay();
	public int getRoom();
	public String getName();

	public void setDay(int day);
	public void setPeriod(int period);
	public void setName(String name);

	public Flags getFlags();
	public void setFlags(Flags flags);
}
