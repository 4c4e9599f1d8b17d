package com.evnorex.app.dao.impl.loader;

import com.evnorex.graph.Attributes2;
import com.evnorex.graph.rule.Flags;

/** What a TableLoader found for a record: the flags of the user's entry for it, the record's table and a staging copy. */
public final class TableContainer
{
	private final Flags flags;
	private final Attributes2 target;
	private final Attributes2 staging;

	public TableContainer(Flags flags, Attributes2 target, Attributes2 staging)
	{
		this.flags = flags;
		this.target = target;
		this.staging = staging;
	}

	public Flags getFlags()
	{
		return flags;
	}

	public Attributes2 getTarget()
	{
		return target;
	}

	public Attributes2 getStaging()
	{
		return staging;
	}
}
