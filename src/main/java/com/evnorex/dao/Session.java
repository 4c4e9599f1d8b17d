/*
 * Contract exposing a settable integer id, an owner membership check and name listings, overall or
 * per owner.
 */
package com.evnorex.dao;

import java.util.List;

public interface Session 
{
	public boolean contains(int ownerId) throws Exception;
	public List loadNames() throws Exception;
	public List loadNamesFor(int ownerId) throws Exception;
	public void setId(int day);
	public int getId();
}
