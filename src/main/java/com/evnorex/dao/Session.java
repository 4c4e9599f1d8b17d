package com.evnorex.dao;

import java.util.List;

public interface Session 
{
	public boolean contains(int ownerId) throws Exception;
	public List listAll() throws Exception;
	public List listFor(int ownerId) throws Exception;
	public void activate(int day);
	public int count();
}
