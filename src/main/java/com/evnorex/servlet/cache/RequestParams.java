/*
 * Holds the start date, end date and statement vector exactly as given. The getters return those
 * same objects, so a change made through one getter is seen by every other holder.
 */
package com.evnorex.servlet.cache;

import java.util.Calendar;
import java.util.Vector;

/** The date range and statements a request is restricted to. */
public final class RequestParams
{
	private final Calendar startDate;
	private final Calendar endDate;
	private final Vector statements;

	public RequestParams(Calendar startDate, Calendar endDate, Vector statements)
	{
		this.startDate = startDate;
		this.endDate = endDate;
		this.statements = statements;
	}

	public Calendar getStartDate()
	{
		return startDate;
	}

	public Calendar getEndDate()
	{
		return endDate;
	}

	public Vector getStatements()
	{
		return statements;
	}
}
