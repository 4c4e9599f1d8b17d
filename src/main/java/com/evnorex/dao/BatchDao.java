/*
 * Declares persistence operations for TimeSlot records: bulk and single saves, update, delete by
 * owner and day, listings by owner or room, and a Flags lookup.
 */
package com.evnorex.dao;

import com.evnorex.dao.impl.TimeSlot;
import com.evnorex.graph.rule.Flags;

import java.util.List;

public interface BatchDao 
{
	public void saveAll(List slots) throws Exception;
	public void insert(TimeSlot slot) throws Exception;
	public void update(TimeSlot slot) throws Exception;
	public void delete(int ownerId, int dayId) throws Exception;
	public List listByOwner(int ownerId) throws Exception;
	public List listByRoom(int roomId) throws Exception;
	public Flags find(int ownerId, int dayId) throws Exception;
}
