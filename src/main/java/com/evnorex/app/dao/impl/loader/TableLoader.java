package com.evnorex.app.dao.impl.loader;

import com.evnorex.dao.Slot;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.filter.StatusList;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Group;
import com.evnorex.graph.rule.Flags;
import com.evnorex.net.errors.NetworkException;

import java.util.Iterator;

/** Loads a record's table for a user: the user's status list holds an entry (slot) named by the
    record's key, whose flags say whether the table is open to the user. */
public final class TableLoader
{
	private final String key;

	public TableLoader(ConnectionSource settings, String key)
	{
		this.key = key;
	}

	public TableContainer load(StatusList source, Attributes2 table) throws NetworkException
	{
		Flags flags = new Flags(Flags.NONE);
		try
		{
			for (Iterator i = source.getItems().iterator(); i.hasNext();)
			{
				Slot slot = (Slot) i.next();
				if (slot.getName() != null && slot.getName().equals(key) && slot.getTag() != null)
				{
					flags = slot.getTag();
					break;
				}
			}
		}
		catch (Exception e)
		{
			throw new NetworkException(e.getMessage());
		}
		Group staging = new Group();
		staging.merge(table);
		return new TableContainer(flags, table, staging);
	}
}
