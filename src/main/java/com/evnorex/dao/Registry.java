/*
 * Contract for tracking Status entries per owner id: register, unregister, disable, a membership
 * test, and listings of all or only active entries.
 */
package com.evnorex.dao;

import com.evnorex.filter.Status;

import java.util.List;

public interface Registry 
{
	public void register(Status status) throws Exception;
	public void unregister(int ownerId);
	public void disable(int ownerId) throws Exception;
	public boolean isRegistered(int ownerId) throws Exception;
	
	public List listAll() throws Exception;
	public List listActive() throws Exception;
}
