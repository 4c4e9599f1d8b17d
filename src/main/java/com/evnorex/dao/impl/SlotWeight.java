package com.evnorex.dao.impl;

/** The weight an owner gives one slot. */
public final class SlotWeight
{
	private final int id;
	private final int weight;

	public SlotWeight(int id, int weight)
	{
		this.id = id;
		this.weight = weight;
	}

	public int getId()
	{
		return id;
	}

	public int getWeight()
	{
		return weight;
	}
}
