package com.evnorex.core.booking.dao.query;

import com.evnorex.dao.impl.DaoFactory;
import com.evnorex.dao.impl.DbStatement;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.filter.StatusList;
import com.evnorex.graph.rule.Flags;

import java.sql.ResultSet;

/** Runs a flags query for a user: the flags of the rows the query returns, joined. */
public final class QueryExecutor
{
	private final ConnectionSource source;
	private final String query;
	private Flags value = new Flags(Flags.NONE);

	public QueryExecutor(ConnectionSource source, String query)
	{
		this.source = source;
		this.query = query;
	}

	public QueryExecutor execute(StatusList status) throws Exception
	{
		DbStatement stm = DaoFactory.create(source);
		ResultSet rs = null;
		int bits = 0;
		try
		{
			rs = stm.query(query);
			while (rs.next())
				bits |= rs.getInt(1);
		}
		finally
		{
			if (rs != null)
				rs.close();
			stm.close();
		}
		value = new Flags(bits);
		return this;
	}

	public Flags getValue()
	{
		return value;
	}
}
