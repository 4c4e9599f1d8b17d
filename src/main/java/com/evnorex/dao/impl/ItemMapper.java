package com.evnorex.dao.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.evnorex.dao.Slot;
import com.evnorex.graph.rule.Flags;

/** Reads slots from the slot table (id, name, sort_order, flags) of the source's database. */
public final class ItemMapper
{
	private static final String SELECT = "SELECT id, name, sort_order, flags FROM slot";

	private final Object source;

	public ItemMapper(Object source)
	{
		this.source = source;
	}

	/** The slot in the current row. */
	public static Slot read(ResultSet rs) throws SQLException
	{
		NamedItem slot = new NamedItem();
		slot.setId(rs.getInt("id"));
		slot.setName(rs.getString("name"));
		slot.setSortOrder(rs.getInt("sort_order"));
		slot.setTag(new Flags(rs.getInt("flags")));
		return slot;
	}

	public Slot find(int id) throws Exception
	{
		List found = select(SELECT + " WHERE id = ?", Integer.valueOf(id));
		return found.isEmpty() ? null : (Slot) found.get(0);
	}

	/** The slots named by id in the set (GroupDao's names are slot ids). */
	public List findAll(Set names) throws Exception
	{
		List slots = new ArrayList();
		for (Iterator it = names.iterator(); it.hasNext();)
			slots.addAll(select(SELECT + " WHERE id = ?", it.next()));
		return slots;
	}

	/** The slots with the given ids. */
	public List loadByIds(Set ids) throws Exception
	{
		List slots = new ArrayList();
		for (Iterator it = ids.iterator(); it.hasNext();)
			slots.addAll(select(SELECT + " WHERE id = ?", it.next()));
		return slots;
	}

	public List listItems() throws Exception
	{
		return select(SELECT + " ORDER BY sort_order", null);
	}

	private List select(String sql, Object value) throws Exception
	{
		DbStatement s = DaoFactory.create(source);
		try
		{
			PreparedStatement ps = s.connection.prepareStatement(sql);
			try
			{
				if (value != null)
					ps.setObject(1, value);
				ResultSet rs = ps.executeQuery();
				List slots = new ArrayList();
				while (rs.next())
					slots.add(read(rs));
				return slots;
			}
			finally
			{
				ps.close();
			}
		}
		finally
		{
			s.close();
		}
	}
}
