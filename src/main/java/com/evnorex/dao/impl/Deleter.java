/*
 * Deletes one record by running an update on a statement obtained from DaoFactory for the stored
 * source. The update text is a decoded prefix with the target id appended.
 */
package com.evnorex.dao.impl;

import com.evnorex.net.errors.ProcessingException;
import unnamed.XorStringDecoder;

/**
 * Simple DAO object for deleting a record by its id.
 */
public final class Deleter
{
	public Deleter(int targetId, Object source) throws ProcessingException
	{
		setTargetId(targetId);
		this.source = source;
	}

	public Deleter(Object source) throws ProcessingException
	{
		super();
		this.source = source;
	}

	public void setTargetId(int targetId)
	{
		this.targetId = targetId;
	}

	public void delete() throws Exception
	{
		// Rejects ids of zero or less, including the unset zero left by the one-argument
		// constructor.
		DbStatement.checkPositive(targetId,XorStringDecoder.decode(""));
		DbStatement stmt = null;
		try
		{
			stmt = DaoFactory.create(source);
			stmt.update( new StringBuilder(XorStringDecoder.decode("")).append(targetId).toString() );
		}
		finally
		{
			stmt.close();
		}
	}

	private Object source;
	private int targetId;
}
